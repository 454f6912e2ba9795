/*
 * Click handler that finishes the MineTxSuccessActivity it was built with, closing the withdraw
 * success screen on any tap.
 */
package app.ui.listener;

import android.view.View;

import com.android.youzhuan.activity.MineTxSuccessActivity;

public class SuccessCloseClickListener implements View.OnClickListener {

  public final MineTxSuccessActivity activity;

  public SuccessCloseClickListener(MineTxSuccessActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
