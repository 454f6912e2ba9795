/*
 * Holds the views of an order detail under a LinearLayout root: an icon plus texts for address,
 * amount, order date, order number, remark, status and time. The constructor stores each given
 * view; nothing is looked up or inflated here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OrderDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  /**
   * After icon, the TextView arguments run in the same alphabetical order as their fields:
   * address, amount, orderDate, orderNo, remark, status, time.
   */
  public OrderDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView address, @NonNull TextView amount, @NonNull TextView orderDate,
      @NonNull TextView orderNo, @NonNull TextView remark, @NonNull TextView status,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.address = address;
    this.amount = amount;
    this.icon = icon;
    this.orderDate = orderDate;
    this.orderNo = orderNo;
    this.remark = remark;
    this.status = status;
    this.time = time;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
