/*
 * Holds a card under a LinearLayout root with an image, a RelativeLayout container, and name,
 * status, price and subtitle texts. It also keeps a nested DateSelectBinding as header, so that
 * part's views are reached through that binding. Everything is supplied by the constructor; no
 * lookup happens here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCardBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final DateSelectBinding header;

  /**
   * The first TextView argument is the name, and the three after container are status, price and
   * subtitle in that order. Swapping them still compiles but binds the wrong views.
   */
  public ItemCardBinding2(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull ImageView image, @NonNull View divider, @NonNull DateSelectBinding header,
      @NonNull RelativeLayout container, @NonNull TextView status, @NonNull TextView price,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.image = image;
    this.container = container;
    this.name = name;
    this.status = status;
    this.price = price;
    this.subtitle = subtitle;
    this.header = header;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
