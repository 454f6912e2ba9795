/*
 * Click handler that ignores the clicked view and forwards every click to the host fragment's
 * onRetry.
 */
package app.mygame.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {
   public final MyGameFragment host;

   public DismissClickListener2(MyGameFragment host) {
      this.host = host;
   }

   @Override
   public final void onClick(View v) {
      MyGameFragment fragment = host;
      int defaultType = MyGameFragment.DEFAULT_TYPE;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.onRetry();
   }
}
