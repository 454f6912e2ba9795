/*
 * Bundles the views of a compact row layout, rooted at a LinearLayout, as final fields: two
 * ImageViews and two TextViews. Whoever finds the views passes them in once, and later code reads
 * the fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CompactItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageSub;

  @NonNull
  public final ImageView imageVisible;

  @NonNull
  public final TextView textOrder;

  @NonNull
  public final TextView textSite;

  public CompactItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageSub,
      @NonNull ImageView imageVisible, @NonNull TextView textOrder,
      @NonNull TextView textSite) {
    this.rootView = rootView;
    this.imageSub = imageSub;
    this.imageVisible = imageVisible;
    this.textOrder = textOrder;
    this.textSite = textSite;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
