/*
 * Binds a paging layout rooted at a LinearLayout as final fields: a ViewPager2 that holds the
 * pages and three ImageViews named as page indicators. Code showing pages works through
 * pageContainer. Any change to the indicator images must be made by that same code, since this
 * class connects nothing between them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView pageIndicator2;

  @NonNull
  public final ImageView pageIndicator3;

  @NonNull
  public final ImageView pageIndicator35;

  @NonNull
  public final ViewPager2 pageContainer;

  /**
   * The three indicator ImageViews share one type, so they must be passed in the declared order.
   */
  public PagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView pageIndicator2,
      @NonNull ImageView pageIndicator3, @NonNull ImageView pageIndicator35,
      @NonNull ConstraintLayout indicatorLayout, @NonNull ViewPager2 pageContainer) {
    this.rootView = rootView;
    this.pageIndicator2 = pageIndicator2;
    this.pageIndicator3 = pageIndicator3;
    this.pageIndicator35 = pageIndicator35;
    this.pageContainer = pageContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
