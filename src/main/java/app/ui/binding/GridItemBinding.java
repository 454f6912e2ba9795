/*
 * Holds the views of a grid cell rooted at a FrameLayout: four ImageViews and two TextViews,
 * passed in once and kept as final fields that a caller fills for each item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GridItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView dotBadge;

  @NonNull
  public final ImageView downloadCompletePop;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView originUser;

  /**
   * Four ImageViews come first and then two TextViews; same-typed arguments are interchangeable to
   * the compiler, so swapping any two would still compile and bind the wrong view.
   */
  public GridItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView dotBadge,
      @NonNull ImageView downloadCompletePop, @NonNull ImageView iconImage,
      @NonNull ImageView previewImage, @NonNull TextView fileName,
      @NonNull TextView originUser) {
    this.rootView = rootView;
    this.dotBadge = dotBadge;
    this.downloadCompletePop = downloadCompletePop;
    this.iconImage = iconImage;
    this.previewImage = previewImage;
    this.fileName = fileName;
    this.originUser = originUser;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
