/*
 * Holds the views of a row with a rounded avatar image and a name label under a ConstraintLayout
 * root. All three are passed in ready-made through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.widget.RoundedImageView;

public final class AvatarItemBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView name;

  public AvatarItemBinding3(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
  }

  /**
   * Returns the ConstraintLayout given to the constructor, which is what ViewBinding users attach
   * or measure.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
