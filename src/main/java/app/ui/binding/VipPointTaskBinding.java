/*
 * Holds a task row with an image and action, subtitle and title texts under a ConstraintLayout
 * root, all supplied through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class VipPointTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * The three TextViews come as action, subtitle, title, after image and a plain View. Because
   * they share a type, a wrong order still compiles but binds the wrong texts.
   */
  public VipPointTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull View line, @NonNull TextView action, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
