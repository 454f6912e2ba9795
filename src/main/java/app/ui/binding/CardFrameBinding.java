/*
 * Holds direct references to the views of one inflated card layout: a LinearLayout root, a
 * background ImageView and a title TextView, so callers read fields instead of repeating
 * findViewById lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CardFrameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView titleText;

  public CardFrameBinding(@NonNull LinearLayout rootView, @NonNull ImageView backgroundImage,
      @NonNull FrameLayout contentFrame, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root given to the constructor, typed as View for generic ViewBinding callers.
    return rootView;
  }
}
