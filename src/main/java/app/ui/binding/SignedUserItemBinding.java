/*
 * Inflates the item_signed_user_log layout and binds a rounded avatar, an avatar frame image and a
 * description text under its ConstraintLayout root. inflate creates the view and optionally
 * attaches it to parent. It then looks up the three children in order and either builds the
 * binding or throws naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.widget.RoundedImageView;
import com.zw.youpai.R;

public final class SignedUserItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView frame;

  public SignedUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull ImageView frame, @NonNull TextView desc) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.desc = desc;
    this.frame = frame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SignedUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated layout itself rather than parent;
    // any attaching is done by addView below.
    View root = inflater.inflate(R.layout.item_signed_user_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // A break leaves id set to the failing lookup, which getResourceName turns into a readable
    // resource name for the exception message.
    missingId: {
      id = R.id.iv_avatar;
      RoundedImageView avatar = root.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame;
      ImageView frame = root.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.tv_signed_user_desc;
      TextView desc = root.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so the layout's root element must be
      // of that type.
      return new SignedUserItemBinding((ConstraintLayout) root, avatar, frame, desc);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
