/*
 * Click handler that asks PresetConfigHolder.INSTANCE for the preset config, handing it a
 * HelpCenterHandler built on this listener.
 */
package app.ui.listener;

import android.view.View;

import com.android.youzhuan.activity.MineTxActivity;
import app.cyratra.utils.PresetConfigHolder;

public class WithdrawRequestClickListener implements View.OnClickListener {

  public final MineTxActivity activity;

  public WithdrawRequestClickListener(MineTxActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    PresetConfigHolder.INSTANCE.getPresetConfig(new HelpCenterHandler(this));
  }
}
