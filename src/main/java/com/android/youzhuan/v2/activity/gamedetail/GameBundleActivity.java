/*
 * Shows a bundle of games in a paged list that supports pull-to-refresh and load-more. The static
 * start methods put extras on an intent, and initView reads them back into templateId,
 * collectionId and gameIds. initView then wires the back button, refresh and load-more listeners
 * and the lazily built adapter, and starts the first load. loadGames builds the request parameters
 * from those fields and from the page counter on GameBundlePresenter, then launches a
 * GameBundleLoader in the view's RxLifeScope. setSelected applies each result: it picks an image
 * or plain header, then replaces or appends the adapter's items.
 */
package com.android.youzhuan.v2.activity.gamedetail;

import app.sync.util.CommonUtils;

import ui.base.dialog.DialogView;
import app.ui.binding.RefreshBarrierBinding;
import app.data.model2.GameList;
import app.data.model2.GameBundleData;
import app.net.http.AdConstants;
import app.net.http.NetworkErrorMapper;
import app.cyratra.utils.FenroNiaUtils;
import app.gamedetail.listeners.GameBundleRefreshClickListener;
import app.gamedetail.listeners.GameBundleBackClickListener;
import app.gamedetail.listeners.GameBundleOffCallback;
import app.gamedetail.listeners.GameBundleOnCallback;
import app.gamedetail.action.GameBundleLoader;
import app.gamedetail.action.GameBundleAction;
import app.ui.state.view.PageHost;
import app.ui.state.view.ViewType;
import app.ui.state.list.ListItemView;
import adapter.home.game.GameListAdapter;
import com.app.core.widget.EmptyStateView;
import app.task.serial.AppContext;
import com.rxjava.rxlife.RxLifeScope;
import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.Pair;
import kotlin.Lazy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.base.base.BasePresenter;
import com.android.youzhuan.base.widget.AspectRatioImageView;
import com.android.youzhuan.v2.presenter.gamedetail.GameBundlePresenter;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zw.youpai.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class GameBundleActivity extends BaseActivity
  implements ListItemView {

  public static final int defaultId;
  /**
   * Null when the intent lacks the extra, because initView maps the -1 default to null; the same
   * holds for collectionId.
   */
  public Integer templateId;
  public Integer collectionId;
  /**
   * Null when started through startWithTemplate; when set, loadGames sends these ids instead of
   * template and collection ids.
   */
  public int[] gameIds;
  /**
   * Read only through getGameAdapter, which casts the delegate's value to GameListAdapter.
   */
  public final Lazy adapter$delegate = AppContext.lazy(
     GameBundleActivity$AdapterFactory.INSTANCE
   );

  static {
    defaultId = 0;
  }

  @Override
  public ViewBinding createViewBinding() {
    View v = getLayoutInflater().inflate(R.layout.activity_game_bundle, null, false);
    // id is reassigned before each lookup, so the exception at the end names the first view not
    // found; for example, a missing top_barrier leaves id at R.id.top_barrier.
    int id = R.id.iv_back;
    ImageView btn = (ImageView) v.findViewById(R.id.iv_back);
    if (btn != null) {
      id = R.id.layout_back;
      FrameLayout frame = (FrameLayout) v.findViewById(R.id.layout_back);
      if (frame != null) {
        id = R.id.refresh_layout;
        SmartRefreshLayout rf = (SmartRefreshLayout) v.findViewById(R.id.refresh_layout);
        if (rf != null) {
          id = R.id.rv_game_list;
          RecyclerView list = (RecyclerView) v.findViewById(R.id.rv_game_list);
          if (list != null) {
            id = R.id.top_barrier;
            Barrier barrier = (Barrier) v.findViewById(R.id.top_barrier);
            if (barrier != null) {
              id = R.id.top_image;
              AspectRatioImageView bg = (AspectRatioImageView) v.findViewById(R.id.top_image);
              if (bg != null) {
                id = R.id.tv_title;
                TextView tv = (TextView) v.findViewById(R.id.tv_title);
                if (tv != null) {
                  id = R.id.view_status_bar_holder;
                  View div = (View) v.findViewById(R.id.view_status_bar_holder);
                  if (div != null) {
                    // Reached only when all eight child views were found; the inflated root is
                    // cast to ConstraintLayout.
                    return new RefreshBarrierBinding((ConstraintLayout) v, btn, 
                      frame, rf, list, barrier, bg, tv, div);
                  }
                }
              }
            }
          }
        }
      }
    }

    throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
  }

  /**
   * The ListItemView callbacks for state, refresh, reload, view lookup and loading all forward
   * this activity to FenroNiaUtils.
   */
  @Override
  public void showState(ViewType type) {
    FenroNiaUtils.setItemType(this, type);
  }

  public final GameListAdapter getGameAdapter() {
    return (GameListAdapter) adapter$delegate.getValue();
  }

  @Override
  public void refreshData() {
    FenroNiaUtils.releaseItem(this);
  }

  @Override
  public void initView() {
    // getIntExtra returns a primitive, so the boxed value is never null; -1 is the "absent"
    // default and becomes null. An intent from startWithGameIds therefore yields null templateId
    // and collectionId.
    Integer integerExtra = getIntent().getIntExtra("template_id", -1);
    templateId = integerExtra;
    if (integerExtra != null && integerExtra == -1) {
      templateId = null;
    }
    Integer integerExtra2 = getIntent().getIntExtra("collection_id", -1);
    collectionId = integerExtra2;
    if (integerExtra2 != null && integerExtra2 == -1) {
      collectionId = null;
    }
    gameIds = getIntent().getIntArrayExtra("game_id");
    String stringExtra = getIntent().getStringExtra("title_name");
    // The title is set only for a non-empty extra; otherwise the layout's own text stays.
    boolean z = true;
    if (stringExtra == null || stringExtra.length() == 0) {
      z = false;
    }
    if (z) {
      ((RefreshBarrierBinding) getBinding()).titleText.setText(stringExtra);
    }
    ((RefreshBarrierBinding) getBinding()).frameContainer.setOnClickListener((View.OnClickListener) (new GameBundleBackClickListener(this)));
    ((RefreshBarrierBinding) getBinding()).refreshLayout.setOnRefreshListener(new GameBundleOffCallback(this));
    ((RefreshBarrierBinding) getBinding()).refreshLayout.setOnLoadMoreListener(new GameBundleOnCallback(this));
    RecyclerView recyclerView = ((RefreshBarrierBinding) getBinding()).listView;
    recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(getContext())));
    recyclerView.setAdapter((RecyclerView.Adapter) getGameAdapter());
    // z=false marks a fresh load, so loadGames resets the presenter's page to 0.
    loadGames(false);
  }

  @Override
  public void reload() {
    FenroNiaUtils.bindItem(this);
  }

  @Override
  public void setSelected(GameBundleData gameBundleData, boolean z) {
    // Null data leaves both the header and the list unchanged.
    if (gameBundleData == null) {
      return;
    }
    // A background image with skip type 2 replaces the plain title bar with an image header
    boolean z2 = gameBundleData.getMore_skip_type() == 2 && !TextUtils.isEmpty(gameBundleData.getBg_img());
    if (z2) {
      // The status-bar holder takes the status bar's height and the back icon switches to the
      // white variant. The title is hidden (8 is View.GONE) and the cover shown (0 is
      // View.VISIBLE).
      setFullScreen(false);
      View view = ((RefreshBarrierBinding) getBinding()).divider;
      ViewGroup.LayoutParams layoutParams = ((RefreshBarrierBinding) getBinding()).divider.getLayoutParams();
      layoutParams.height = CommonUtils.getStatusBarHeight();
      view.setLayoutParams(layoutParams);
      ((RefreshBarrierBinding) getBinding()).iconImage.setImageResource(R.mipmap.ic_back_white);
      ((RefreshBarrierBinding) getBinding()).titleText.setVisibility(8);
      ((RefreshBarrierBinding) getBinding()).coverImage.setVisibility(0);
      Glide.with(((RefreshBarrierBinding) getBinding()).coverImage).load(gameBundleData.getBg_img())
        .into(((RefreshBarrierBinding) getBinding()).coverImage);
      // Any exception from parsing bg_color is swallowed, so an unparseable colour keeps the
      // current background instead of ending the header setup.
      try {
        ((RefreshBarrierBinding) getBinding()).rootLayout.setBackgroundColor(
          Color.parseColor(gameBundleData.getBg_color())
        );
      } catch (Exception e) {
      }

    } else {
      ((RefreshBarrierBinding) getBinding()).titleText.setVisibility(0);
      ((RefreshBarrierBinding) getBinding()).coverImage.setVisibility(8);
    }
    // z=true means a load-more result: items are appended, and a missing list becomes an empty one
    // so addData always gets a non-null list.
    if (z) {
      BaseQuickAdapter gameAdapter = getGameAdapter();
      GameList list = gameBundleData.getList();
      List list2 = null;
      if (list != null) {
        list2 = list.getList();
      }
      if (list2 == null) {
        list2 = new ArrayList();
      }
      gameAdapter.addData(list2);
      return;
    }
    // A fresh load replaces the adapter's contents with the response list, which may be null here.
    BaseQuickAdapter gameAdapter2 = getGameAdapter();
    GameList list3 = gameBundleData.getList();
    List list4 = list3 == null ? null : list3.getList();
    gameAdapter2.setList(list4);
  }

  /**
   * z=true continues from the presenter's current page; z=false restarts at page 0. Because the
   * parameters come from templateId, collectionId and gameIds, initView must have run first.
   */
  public final void loadGames(boolean z) {
    GameBundlePresenter gameBundlePresenter = (GameBundlePresenter) getPresenter();
    Integer num = templateId;
    Integer num2 = collectionId;
    int[] iArr = gameIds;
    // A fresh load starts again from the first page
    if (!z) {
      gameBundlePresenter.page = 0;
    }
    // The map always carries page and per_page; a fresh load starts as {page=0, per_page=20}.
    Pair[] pairs = new Pair[2];
    pairs[0] = new Pair<>("page", String.valueOf(gameBundlePresenter.page));
    pairs[1] = new Pair<>("per_page", "20");
    Map map = kotlin.collections.MapsKt.mutableMapOf(pairs);
    // Without game ids, the template id is sent, and collection_id is added only when present;
    // with game ids, only those ids are sent, joined with a "," separator.
    if (iArr == null) {
      map.put("template_id", String.valueOf(num));
      if (num2 != null) {
        map.put("collection_id", num2.toString());
      }
    } else {
      map.put("game_ids", AppContext.join(iArr, ",", null, null, 0, null, null, 62));
    }
    // No request is launched unless the presenter still has a view with a non-null life scope.
    DialogView view = (ListItemView) gameBundlePresenter.getView();
    if (view != null) {
      RxLifeScope scope = view.getLifeScope();
      if (scope != null) {
        // The loader receives the parameters, the load-more flag and the presenter. Errors go
        // through a NetworkErrorMapper over the page host, and GameBundleAction receives the
        // presenter.
        GameBundleLoader loader = new GameBundleLoader(map, z, gameBundlePresenter, null);
        PageHost host = (PageHost) gameBundlePresenter.getView();
        kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> errorHandler = AdConstants.DEFAULT_ERROR_HANDLER;
        RxLifeScope.launch$default(scope, loader,
          new NetworkErrorMapper(host), null, new GameBundleAction(gameBundlePresenter), 4);
      }
    }
  }

  /**
   * The template id is always stored, the collection id only when non-null, and the title is
   * stored even when null, since initView skips null or empty titles.
   */
  public static final void startWithTemplate(Context context, int i, Integer num, String str) {
    Intent intent = CommonUtils.newIntentFor(
      kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GameBundleActivity.class)
    );
    intent.putExtra("template_id", i);
    intent.putExtra("title_name", str);
    if (num != null) {
      intent.putExtra("collection_id", num.intValue());
    }
    context.startActivity(intent);
  }

  /**
   * Only game_id is stored, so initView sets templateId and collectionId to null and leaves the
   * title text alone.
   */
  public static final void startWithGameIds(Context context, int[] iArr) {
    Intent intent = CommonUtils.newIntentFor(
      kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GameBundleActivity.class)
    );
    intent.putExtra("game_id", iArr);
    context.startActivity(intent);
  }

  /**
   * Builds the empty-state view with the game-list image, its message and retry label, and a
   * GameBundleRefreshClickListener bound to this activity.
   */
  @Override
  public View getLoadingView() {
    String w = "请检查网络设置或稍候重试";
    String r = "重试";
    return EmptyStateView.create(
      getContext(), "暂时没有游戏",
      R.mipmap.img_empty_game_list, w, r, new GameBundleRefreshClickListener(this),
      false, 0.0f, 0.0f, 448
    );
  }

  /**
   * Returns the same lazily created adapter that initView attaches to the list.
   */
  @Override
  public BaseQuickAdapter getAdapter() {
    return getGameAdapter();
  }

  @Override
  public SmartRefreshLayout getRefreshLayout() {
    return ((RefreshBarrierBinding) getBinding()).refreshLayout;
  }

  @Override
  public View getViewFor(ViewType viewType) {
    return FenroNiaUtils.getViewByType(this, viewType);
  }

  @Override
  public View getEmptyView() {
    return FenroNiaUtils.getItemRootView(this);
  }

  @Override
  public View getErrorView() {
    return FenroNiaUtils.getItemTitleView(this);
  }

  /**
   * autoRefresh drives the refresh listener registered in initView, so a retry goes through the
   * same path as a pull-to-refresh.
   */
  @Override
  public void onRetry() {
    ((RefreshBarrierBinding) getBinding()).refreshLayout.autoRefresh();
  }

  @Override
  public void setLoading(boolean z) {
    FenroNiaUtils.setItemEnabled(this, z);
  }

  /**
   * loadGames casts getPresenter() to GameBundlePresenter, so this must keep returning that type.
   */
  @Override
  public BasePresenter createPresenter() {
    return new GameBundlePresenter(this);
  }

  @Override
  public String getPageName() {
    return "game_bundle";
  }
}
