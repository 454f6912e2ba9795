package app.ui.mygame;

import android.view.View;

import com.android.youzhuan.v2.activity.mygame.MyGameActivity;
import com.android.youzhuan.v2.activity.search.SearchActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Records the search event and opens the search page from My Game.
 */
public final class MyGameSearchClickListener implements View.OnClickListener {

    public final MyGameActivity activity;

    public MyGameSearchClickListener(MyGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The event is logged before the search page opens, so it is counted whether or not the
        // page starts.
        MobclickAgent.onEvent(activity, "search");
        // mask 6: the last two arguments take their defaults
        SearchActivity.Companion.start$default(SearchActivity.Companion, activity.getContext(), null, false, 6);
    }
}
