/*
 * Handles a tap in the game-type popup built by GameTypeOpener. It closes the popup, records the
 * tapped entry's pos as the fragment's sortMode and its id as the fragment's platform, shows the
 * name in titleText and reloads games. GameTypeOpener removes the current selection from the list
 * it shows, so a tapped index can differ from the entry's pos. That is why pos, not position, is
 * stored.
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

public final class GameTypeItemClickListener implements OnItemClickListener {
   public final GameTypeAdapter adapter;
   public final EasyPopup popup;
   public final MyGameFragment host;

   public GameTypeItemClickListener(EasyPopup popup, GameTypeAdapter adapter, MyGameFragment host) {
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

      MyGameSortData item = (MyGameSortData) $adapter.getData().get(position);
      item.getPos();
      $adapter.notifyDataSetChanged();
      // GameTypeOpener later uses sortMode as an index into the full filterList, so pos must be
      // the entry's index in that list.
      fragment.sortMode = item.getPos();
      // platform is written before the reload call below, which reads it back as an argument.
      fragment.platform = item.getId();
      ((RefreshHeaderBinding) fragment.getBinding()).titleText.setText(item.getName());
      MyGamePresenter.loadGames((MyGamePresenter) fragment.getPresenter(), fragment.page, fragment.platform, fragment.status, false, false, 24);
   }
}
