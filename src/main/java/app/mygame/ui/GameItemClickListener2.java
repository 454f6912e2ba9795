/*
 * Handles a tap in a popup list of sort entries. It closes the popup, writes the tapped entry's
 * pos to the fragment's tabPosition and its id to the presenter's sortId, and shows the entry's
 * name in footerText. It then asks the presenter to load games again with the fragment's page,
 * platform and status. The row is read from the listener's own adapter, not the adapter passed to
 * onItemClick, so the tapped position must index that adapter's list.
 */
package app.mygame.ui;

import kotlin.jvm.internal.Intrinsics;

import com.zyyoona7.popup.BasePopup;
import com.zyyoona7.popup.EasyPopup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.data.model2.MyGameSortData;
import app.ui.binding.RefreshHeaderBinding;

import android.view.View;

import com.android.youzhuan.v2.presenter.mygame.MyGamePresenter;

/**
 * Handles a pick in the second popup list. It stores gameIndex and the sort id, updates footerText and
 * reloads.
 */
public final class GameItemClickListener2 implements OnItemClickListener {
   public final GameTypeAdapter adapter;
   public final EasyPopup popup;
   public final MyGameFragment host;

   public GameItemClickListener2(EasyPopup popup, GameTypeAdapter adapter, MyGameFragment host) {
      this.popup = popup;
      this.adapter = adapter;
      this.host = host;
   }

   @Override
   public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      BasePopup $popup = popup;
      GameTypeAdapter $adapter = this.adapter;
      MyGameFragment fragment = host;
      int defaultType = MyGameFragment.DEFAULT_TYPE;
      Intrinsics.checkNotNullParameter($adapter, "$this_apply");
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullParameter(adapter, "adapter");
      Intrinsics.checkNotNullParameter(view, "view");
      if ($popup != null) {
         $popup.dismiss();
      }

      // An index outside the adapter's list makes get throw.
      MyGameSortData item = (MyGameSortData) $adapter.getData().get(position);
      item.getPos();
      $adapter.notifyDataSetChanged();
      // The entry's own pos is stored rather than the tapped index, so the value stays right when
      // the shown list is only part of the full list.
      fragment.tabPosition = item.getPos();
      ((MyGamePresenter) fragment.getPresenter()).sortId = item.getId();
      ((RefreshHeaderBinding) fragment.getBinding()).footerText.setText(item.getName());
      MyGamePresenter.loadGames((MyGamePresenter) fragment.getPresenter(), fragment.page, fragment.platform, fragment.status, false, false, 24);
   }
}
