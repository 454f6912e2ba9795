package app.gamedetail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.android.youzhuan.v2.activity.gamedetail.RankAwardDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zw.youpai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.Arrays;

import app.data.model2.ExtraRank;
import app.data.model2.RankAwardData;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RankAwardDetailActivityTest {

    @Test
    public void theRankAwardsShowOneTabPerRankList() {
        // as RankDetailClickListener starts it from a rank card
        RankAwardData data = new RankAwardData("冲级排行", "按达到满级的先后排名",
                Arrays.asList(new ExtraRank("第1名", Arrays.asList("奖励100元")),
                        new ExtraRank("第2-10名", Arrays.asList("奖励20元"))));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankAwardDetailActivity.class);
        intent.putExtra("RankAwardData", new Gson().toJson(data));
        RankAwardDetailActivity activity = Robolectric.buildActivity(RankAwardDetailActivity.class, intent).setup().get();

        assertEquals("冲级排行", ((TextView) activity.findViewById(R.id.tv_desc_title)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("第2-10名", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_tab_text)).getText().toString());
    }
}
