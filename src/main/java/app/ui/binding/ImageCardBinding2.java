/*
 * Holds the views of a card under a LinearLayout root: a cover image, a rounded avatar, a badge
 * image and a caption. All are passed to the constructor and exposed as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.widget.RoundedImageView;

public final class ImageCardBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView badge;

  /**
   * The arguments come as cover, avatar, badge, caption, which differs from the field order, so
   * positional calls must follow this list.
   */
  public ImageCardBinding2(@NonNull LinearLayout rootView, @NonNull ImageView cover,
      @NonNull RoundedImageView avatar, @NonNull ImageView badge, @NonNull TextView caption) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.caption = caption;
    this.cover = cover;
    this.badge = badge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
