/*
 * List adapter for the sort-entry popups. The base BindingAdapter calls inflateBinding to build
 * each row's OrderItemBinding, then calls convert to fill that row from a MyGameSortData. Each row
 * shows only the entry's name in orderText, in the dark common text color.
 */
package app.mygame.ui;

import kotlin.jvm.internal.Intrinsics;

import app.binding.adapter.BindingAdapter;
import app.binding.adapter.ViewBindingHolder;
import app.data.model2.MyGameSortData;
import app.ui.binding.OrderItemBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zw.youpai.R;

import java.util.List;

public final class GameTypeAdapter extends BindingAdapter {
   @Override
   public void convert(BaseViewHolder baseHolder, Object data) {
      ViewBindingHolder holder = (ViewBindingHolder) baseHolder;
      MyGameSortData item = (MyGameSortData) data;
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(item, "item");
      OrderItemBinding binding = (OrderItemBinding) holder.binding;
      TextView orderText = binding.orderText;
      String name = item.getName();
      // A null name shows as an empty string, so a recycled row never keeps the previous entry's
      // text.
      orderText.setText(name == null ? "" : name);
      // The color is set again on every bind, so every row, recycled or new, uses the same dark
      // color.
      binding.orderText.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text_color_dark));
   }

   @Override
   public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Passing false for attach leaves adding the row to the list itself.
      OrderItemBinding binding = OrderItemBinding.inflate(inflater, parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
      return binding;
   }

   /**
    * data goes straight to the base adapter; the click listeners later read it by the tapped
    * position.
    */
   public GameTypeAdapter(List<MyGameSortData> data, int sortMode) {
      super(data);
   }
}
