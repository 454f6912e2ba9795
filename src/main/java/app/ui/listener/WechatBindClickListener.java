/*
 * Click handler that passes the "wechatBind" key to MineCollectionActivity.checkDecrement, leaving
 * the check and its outcome to that method.
 */
package app.ui.listener;

import android.view.View;

import com.android.youzhuan.activity.MineCollectionActivity;

public class WechatBindClickListener implements View.OnClickListener {
  public final MineCollectionActivity activity;

  public WechatBindClickListener(MineCollectionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) { activity.checkDecrement("wechatBind"); }
}
