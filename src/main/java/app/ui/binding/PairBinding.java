/*
 * Pairs a LinearLayout root with two ImageViews, image1 and image2, held as final fields so a
 * caller sets both images without looking them up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PairBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  /**
   * image1 and image2 share a type, so their order here is not checked.
   */
  public PairBinding(@NonNull LinearLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
