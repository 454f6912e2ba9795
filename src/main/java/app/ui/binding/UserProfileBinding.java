/*
 * Holds a profile screen under a ConstraintLayout root: a rounded avatar, an info panel and a tag
 * panel (both LinearLayouts), and a ChildRecyclerView list. It also holds texts for bio, name,
 * fans, level, likes, posts and followers. The constructor stores the given views into final
 * fields and does no lookup of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.widget.RoundedImageView;
import com.android.youzhuan.widgets.ChildRecyclerView;

public final class UserProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView bio;

  @NonNull
  public final LinearLayout infoPanel;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView fans;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView likes;

  @NonNull
  public final ChildRecyclerView list;

  @NonNull
  public final TextView posts;

  @NonNull
  public final LinearLayout tagPanel;

  @NonNull
  public final TextView followers;

  /**
   * The arguments are grouped by type: avatar, the two panels, the list, then the seven TextViews
   * in bio, nameText, fans, level, likes, posts, followers order, and finally a plain View. Many
   * share the TextView type, so order mistakes compile silently.
   */
  public UserProfileBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull LinearLayout infoPanel, @NonNull LinearLayout tagPanel,
      @NonNull ChildRecyclerView list, @NonNull TextView bio, @NonNull TextView nameText,
      @NonNull TextView fans, @NonNull TextView level, @NonNull TextView likes,
      @NonNull TextView posts, @NonNull TextView followers, @NonNull View divider) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bio = bio;
    this.infoPanel = infoPanel;
    this.nameText = nameText;
    this.fans = fans;
    this.level = level;
    this.likes = likes;
    this.list = list;
    this.posts = posts;
    this.tagPanel = tagPanel;
    this.followers = followers;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
