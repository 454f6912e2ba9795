/*
 * Binds a LinearLayout that holds a captcha image, a text input and a refresh button. bind looks
 * up each child by resource ID under the given root and builds the binding only when all three are
 * found. If any is missing, it throws with that ID's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zw.youpai.R;

public final class CaptchaInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView captchaImage;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView refreshButton;

  /**
   * The arguments come as input, captchaImage, refreshButton, which differs from the field order,
   * so positional calls must follow this list.
   */
  public CaptchaInputBinding(@NonNull LinearLayout rootView, @NonNull EditText input,
      @NonNull ImageView captchaImage, @NonNull ImageView refreshButton) {
    this.rootView = rootView;
    this.captchaImage = captchaImage;
    this.input = input;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptchaInputBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so after a break id names the first view
    // that was not found.
    missingId: {
      id = R.id.et_captcha_code;
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.iv_captcha_code;
      ImageView captchaImage = rootView.findViewById(id);
      if (captchaImage == null) {
        break missingId;
      }

      id = R.id.iv_refresh_captcha;
      ImageView refreshButton = rootView.findViewById(id);
      if (refreshButton == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new CaptchaInputBinding((LinearLayout) rootView, input, captchaImage, refreshButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
