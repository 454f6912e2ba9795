/*
 * Groups the views of an input form rooted at a LinearLayout as final fields for the form's caller
 * to read and update: the EditText, its ConstraintLayout container, an ImageView and a hint
 * TextView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final EditText inputValue;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView hintText;

  /**
   * The EditText comes before the ConstraintLayout in this signature, unlike the field order, and
   * three TextViews follow in a row, so positional arguments must follow this exact order.
   */
  public FormBinding(@NonNull LinearLayout rootView, @NonNull EditText inputValue,
      @NonNull ImageView rightIcon, @NonNull ConstraintLayout inputContainer,
      @NonNull TextView hintText, @NonNull TextView noteText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.inputContainer = inputContainer;
    this.inputValue = inputValue;
    this.rightIcon = rightIcon;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
