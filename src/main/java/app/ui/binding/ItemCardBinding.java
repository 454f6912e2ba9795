/*
 * Holds the views of an item card rooted at a LinearLayout as final fields for the code that fills
 * each card: iconImage, vipImage and three TextViews for type, title and subtitle.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final ImageView vipImage;

  /**
   * The TextViews arrive as type, title, subtitle, the reverse of the field declarations; all
   * share one type, so a misordered call still compiles.
   */
  public ItemCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView backgroundImage,
      @NonNull ImageView iconImage, @NonNull ImageView vipImage, @NonNull View vipLogoView,
      @NonNull TextView typeText, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView voteText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.vipImage = vipImage;
    this.typeText = typeText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
