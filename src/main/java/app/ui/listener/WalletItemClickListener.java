/*
 * Opens game details for a tapped recommendation. The row position indexes activity.recommendList,
 * and that entry's ad ID, turned into a string, is passed to GameDetailsV3Activity.launch.
 */
package app.ui.listener;

import android.view.View;
import android.widget.AdapterView;

import com.android.youzhuan.activity.MyWalletActivity;
import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;

/**
 * 钱包页 - 推荐列表项点击监听
 */
public class WalletItemClickListener implements AdapterView.OnItemClickListener {
    public final MyWalletActivity activity;

    public WalletItemClickListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position must be a valid index into recommendList, so the list has to stay in step with
        // the rows the adapter shows.
        GameDetailsV3Activity.launch(activity, "" + activity.recommendList.get(position).getAdID());
    }
}
