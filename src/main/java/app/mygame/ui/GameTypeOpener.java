/*
 * Opens the game-type popup over the header's first panel. It closes any popup the fragment still
 * holds, builds a new EasyPopup from PopupGameOrderBinding and stores it in fragment.popup. The
 * popup shows the current type's name at the top and lists every other entry of
 * fragment.filterList through GameTypeAdapter. A tap on a listed entry goes to
 * GameTypeItemClickListener, which updates sortMode and platform and reloads. A tap on the top row
 * goes to a DismissClickListener holding this popup. Each open logs a myGameType analytics event.
 */
package app.mygame.ui;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.zyyoona7.popup.BasePopup;
import com.zyyoona7.popup.EasyPopup;

import app.data.model2.MyGameSortData;
import app.ui.binding.PopupGameOrderBinding;
import app.ui.binding.RefreshHeaderBinding;
import app.cyratra.utils.UmengUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class GameTypeOpener implements View.OnClickListener {
   public final MyGameFragment host;

   public GameTypeOpener(MyGameFragment host) {
      this.host = host;
   }

   @Override
   public final void onClick(View v) {
      MyGameFragment fragment = host;
      int defaultType = MyGameFragment.DEFAULT_TYPE;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      PopupGameOrderBinding popupGameOrderBinding = PopupGameOrderBinding.inflate(LayoutInflater.from(fragment.getContext()));
      Intrinsics.checkNotNullExpressionValue(popupGameOrderBinding, "inflate(LayoutInflater.from(context))");
      BasePopup previousPopup = fragment.popup;
      // The fragment keeps only one popup reference, so the old popup is closed before that
      // reference is replaced.
      if (previousPopup != null) {
         previousPopup.dismiss();
      }

      EasyPopup popupBuilder;
      popupBuilder = new EasyPopup();
      popupBuilder.setContentView(popupGameOrderBinding.rootView);
      popupBuilder.setFocusable(true);
      // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the popup is as tall as its content.
      popupBuilder.setHeight(-2);
      popupBuilder.setOutsideTouchable(false);
      popupBuilder.setDimValue(0.4F);
      popupBuilder.setDimColor(-7829368);
      popupBuilder.apply();
      fragment.popup = popupBuilder;
      List<MyGameSortData> filterList = fragment.filterList;
      String selectedName = null;
      List<MyGameSortData> otherTypes;
      if (filterList == null) {
         otherTypes = null;
      } else {
         // the list offers every type except the one already selected
         otherTypes = CollectionsKt.toMutableList(filterList);
         // remove(int) removes by index, so sortMode must lie in 0..size-1 or it throws. For
         // example, with 4 types and sortMode 2, the popup lists entries 0, 1 and 3.
         int sortMode = fragment.sortMode;
         ((ArrayList) otherTypes).remove(sortMode);
      }
      popupGameOrderBinding.layoutOrderType.setOnClickListener(new DismissClickListener(popupBuilder));
      TextView selectedOrderView = popupGameOrderBinding.tvSelectOrderType;
      List<MyGameSortData> sortList = fragment.filterList;
      if (sortList != null) {
         // This uses the same index as the removal above, so an out-of-range sortMode throws here
         // too.
         MyGameSortData selected = sortList.get(fragment.sortMode);
         if (selected != null) {
            selectedName = selected.getName();
         }
      }

      selectedOrderView.setText(selectedName);
      // Orientation 1 is vertical, and the list is not reversed.
      popupGameOrderBinding.rvOrderType.setLayoutManager(new LinearLayoutManager(fragment.getContext(), 1, false));
      RecyclerView listView = popupGameOrderBinding.rvOrderType;
      GameTypeAdapter typeAdapter = new GameTypeAdapter(otherTypes, fragment.sortMode);
      typeAdapter.setOnItemClickListener(new GameTypeItemClickListener(popupBuilder, typeAdapter, fragment));
      listView.setAdapter(typeAdapter);
      BasePopup currentPopup = fragment.popup;
      if (currentPopup != null) {
         // The y offset is minus firstPanel's height, so the popup's top lines up with the panel's
         // top and covers it rather than hanging below it.
         currentPopup.showAsDropDown(((RefreshHeaderBinding) fragment.getBinding()).firstPanel, 0, -((RefreshHeaderBinding) fragment.getBinding()).firstPanel.getHeight());
      }

      UmengUtil.onEvent(fragment.getContext(), "myGameType");
   }
}
