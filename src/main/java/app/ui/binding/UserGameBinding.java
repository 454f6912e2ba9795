/*
 * Holds a rounded avatar, name and subtitle texts and a footer View under a ConstraintLayout root.
 * All are supplied through the constructor and exposed as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.widget.RoundedImageView;

public final class UserGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final View footer;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subtitle;

  /**
   * The last argument becomes footer. The one before it is also a plain View, so a swapped call
   * still compiles.
   */
  public UserGameBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull TextView name, @NonNull TextView subtitle, @NonNull View divider,
      @NonNull View footer) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.footer = footer;
    this.name = name;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
