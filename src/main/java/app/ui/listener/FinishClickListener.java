/*
 * Click handler that closes the MineCollectionActivity it holds by calling finish on it, whatever
 * view was tapped.
 */
package app.ui.listener;

import android.view.View;

import com.android.youzhuan.activity.MineCollectionActivity;

public class FinishClickListener implements View.OnClickListener {

  public final MineCollectionActivity activity;

  public FinishClickListener(MineCollectionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) { activity.finish(); }
}
