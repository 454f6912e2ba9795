package app.mygame.ui;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import kotlin.jvm.internal.Intrinsics;

import com.android.youzhuan.v2.presenter.mygame.MyGamePresenter;

/**
 * Load-more reloads with the fragment's current page, platform and status. Unlike the popup
 * handlers, it passes true as the first flag and 16 as the last argument.
 */
public final class RefreshListener implements OnLoadMoreListener {
   public final MyGameFragment host;

   public RefreshListener(MyGameFragment host) {
      this.host = host;
   }

   @Override
   public final void onLoadMore(RefreshLayout it) {
      MyGameFragment fragment = host;
      int defaultType = MyGameFragment.DEFAULT_TYPE;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullParameter(it, "it");
      MyGamePresenter.loadGames((MyGamePresenter) fragment.getPresenter(), fragment.page, fragment.platform, fragment.status, true, false, 16);
   }
}
