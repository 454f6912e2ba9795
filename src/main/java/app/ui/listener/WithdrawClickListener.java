/*
 * Click handler that defers the withdraw tap to WechatBindChecker.check, passing a
 * WithdrawClickHandler that holds this listener and the tapped view.
 */
package app.ui.listener;

import android.view.View;

import com.android.youzhuan.activity.MineTxActivity;
import app.cyratra.utils.WechatBindChecker;

public class WithdrawClickListener implements View.OnClickListener {

  public final MineTxActivity activity;

  public WithdrawClickListener(MineTxActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    WechatBindChecker.check(new WithdrawClickHandler(this, view));
  }
}
