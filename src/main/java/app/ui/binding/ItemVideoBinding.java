/*
 * Holds a video row under a ConstraintLayout root: a cover image, duration, title and author
 * texts, and two plain Views kept as divider and separator. The constructor just stores what it is
 * given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView duration;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView author;

  /**
   * The two plain View arguments come last, divider then separator, after the four content views.
   * Mixing them up would swap which line each field refers to.
   */
  public ItemVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover,
      @NonNull TextView duration, @NonNull TextView title, @NonNull TextView author,
      @NonNull View divider, @NonNull View separator) {
    this.rootView = rootView;
    this.cover = cover;
    this.divider = divider;
    this.duration = duration;
    this.separator = separator;
    this.title = title;
    this.author = author;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
