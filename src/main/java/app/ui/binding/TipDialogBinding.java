/*
 * Binds a tip dialog layout with a close icon and cancel, confirm, title and content TextViews.
 * inflate loads the layout, looks up each required view by id and passes them to the constructor,
 * which stores them as final fields. getRoot then hands the LinearLayout root to whatever shows
 * the dialog. If any lookup fails, no binding is built and an exception names the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zw.youpai.R;

public final class TipDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Holds the view passed as cancelText.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  public TipDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView cancelText,
      @NonNull TextView confirmText, @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.tvCancel = cancelText;
    this.confirmText = confirmText;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // Inflates the layout without a parent; throws if a required view is missing.
  @NonNull
  public static TipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the inflated root itself, not yet in any
    // hierarchy, so the caller decides where it goes.
    View rootView = inflater.inflate(R.layout.dialog_common_tip, null, false);
    // Tracks the id looked up last, so after a break it names exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type would throw
      // ClassCastException here.
      return new TipDialogBinding((LinearLayout) rootView, closeIcon, contentLayout, cancelText,
          confirmText, contentText, titleText);
    }
    // getResourceName gives the full name in package:type/entry form, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
