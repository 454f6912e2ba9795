/*
 * Keeps the views of a row rooted at a LinearLayout as final fields: a head ImageView, a TextView
 * and two LinearLayouts, emptyView and contentLayout. Because both containers are exposed, a
 * caller can choose which one to show for the current data.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProfileRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView headIcon;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * A ConstraintLayout sits between headIcon and emptyView in this signature, and emptyView
   * precedes contentLayout; both are LinearLayouts, so swapping them still compiles.
   */
  public ProfileRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView headIcon,
      @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout emptyView,
      @NonNull LinearLayout contentLayout, @NonNull TextView centerText,
      @NonNull TextView centerText2) {
    this.rootView = rootView;
    this.headIcon = headIcon;
    this.emptyView = emptyView;
    this.contentLayout = contentLayout;
    this.centerText = centerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
