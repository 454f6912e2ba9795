/*
 * Click handler that sends a tap to MineTxLogActivity's onBackPressed, so the tap acts like the
 * back key on that screen.
 */
package app.ui.listener;

import android.view.View;

import com.android.youzhuan.activity.MineTxLogActivity;

public class LogBackClickListener implements View.OnClickListener {

  public final MineTxLogActivity activity;

  public LogBackClickListener(MineTxLogActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackPressed();
  }
}
