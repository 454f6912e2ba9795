/*
 * Groups a LinearLayout root, a title TextView and three nested bindings: two PasswordInputBinding
 * instances and a TitleBarBinding. Callers reach the inner views through those bindings rather
 * than through fields here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoginFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PasswordInputBinding passwordOne;

  @NonNull
  public final PasswordInputBinding passwordTwo;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView title;

  /**
   * title is the second argument even though it is declared as the last field; the two password
   * bindings follow in one-then-two order.
   */
  public LoginFormBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull PasswordInputBinding passwordOne, @NonNull PasswordInputBinding passwordTwo,
      @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.passwordOne = passwordOne;
    this.passwordTwo = passwordTwo;
    this.titleBar = titleBar;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
