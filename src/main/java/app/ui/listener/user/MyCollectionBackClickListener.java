/*
 * Back button handler for the my-collection activity; a click delegates to the activity's
 * onBackPressed, so back behaviour is whatever that activity defines.
 */
package app.ui.listener.user;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.android.youzhuan.v2.activity.user.MyCollectionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MyCollectionBackClickListener implements View.OnClickListener {
    /**
     * Set once at construction and read on every click; the view passed to onClick is not used.
     */
    public final MyCollectionActivity activity2;

    public MyCollectionBackClickListener(MyCollectionActivity myCollectionActivity) {
        this.activity2 = myCollectionActivity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity myCollectionActivity = this.activity2;
        Intrinsics.checkNotNullParameter(myCollectionActivity, "this$0");
        myCollectionActivity.onBackPressed();
    }
}
