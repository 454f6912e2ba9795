/*
 * Collects the views of a layout rooted at a LinearLayout into one object of final fields,
 * including three ConstraintLayout Group objects, several ImageViews and five TextViews. A
 * ConstraintLayout Group applies its visibility to every view it references, so the Group fields
 * let a caller show or hide whole sets of views at once. The TextViews and ImageViews are set one
 * by one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class GroupedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Group groupMarkIcon;

  @NonNull
  public final Group groupSplit;

  @NonNull
  public final Group groupTime;

  @NonNull
  public final ImageView imageTime;

  @NonNull
  public final ImageView medalIcon;

  @NonNull
  public final ImageView victoryIcon;

  @NonNull
  public final ConstraintLayout dialogContent;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView remainingText;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView titleText;

  /**
   * Sixteen arguments come in runs of three Groups, five ImageViews, two ConstraintLayouts and
   * five TextViews. Within each run the compiler cannot catch a swap, so callers must match this
   * order exactly.
   */
  public GroupedBinding(@NonNull LinearLayout rootView, @NonNull Group groupMarkIcon,
      @NonNull Group groupSplit, @NonNull Group groupTime, @NonNull ImageView imageTime,
      @NonNull ImageView medalIcon, @NonNull ImageView victoryIcon,
      @NonNull ImageView arrowIcon, @NonNull ImageView backgroundImage,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout dialogContent,
      @NonNull TextView contentText, @NonNull TextView descText,
      @NonNull TextView remainingText, @NonNull TextView timerText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.groupMarkIcon = groupMarkIcon;
    this.groupSplit = groupSplit;
    this.groupTime = groupTime;
    this.imageTime = imageTime;
    this.medalIcon = medalIcon;
    this.victoryIcon = victoryIcon;
    this.dialogContent = dialogContent;
    this.contentText = contentText;
    this.descText = descText;
    this.remainingText = remainingText;
    this.timerText = timerText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
