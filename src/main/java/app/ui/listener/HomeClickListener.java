/*
 * Click handler for MineTxLogActivity that switches to the main screen's home tab by passing the
 * activity and the "home" key to MainActivity.openTab.
 */
package app.ui.listener;

import android.view.View;

import com.android.youzhuan.activity.MineTxLogActivity;
import com.android.youzhuan.v2.activity.common.MainActivity;

public class HomeClickListener implements View.OnClickListener {

  public final MineTxLogActivity activity;

  public HomeClickListener(MineTxLogActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    MainActivity.openTab(activity, "home");
  }
}
