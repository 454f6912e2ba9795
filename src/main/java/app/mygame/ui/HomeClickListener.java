/*
 * Starts MainActivity with the "home" argument, using the fragment's context. MyGameFragment
 * attaches it to the action button of the empty view, which is shown whenever status is not 3.
 */
package app.mygame.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import com.android.youzhuan.v2.activity.common.MainActivity;

public final class HomeClickListener implements View.OnClickListener {
    public final MyGameFragment fragment;

    public HomeClickListener(MyGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MyGameFragment fragment = this.fragment;
        int type = MyGameFragment.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        MainActivity.Companion.start(fragment.getContext(), "home");
    }
}
