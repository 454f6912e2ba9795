/*
 * Binds a layout rooted at a LinearLayout, keeping three ImageViews (imageAvta, imageSearch,
 * imageSetting) and the RelativeLayout layoutAll as final fields for the screen that shows it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageAvta;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final RelativeLayout layoutAll;

  /**
   * The three ImageViews are consecutive and interchangeable to the compiler, so their order here
   * must match the fields.
   */
  public ToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageAvta,
      @NonNull ImageView imageSearch, @NonNull ImageView imageSetting,
      @NonNull LinearLayout layoutRight, @NonNull RelativeLayout layoutAll) {
    this.rootView = rootView;
    this.imageAvta = imageAvta;
    this.imageSearch = imageSearch;
    this.imageSetting = imageSetting;
    this.layoutAll = layoutAll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
