/*
 * Runs the wallet screen: balance figures, a paged log list with pull-to-refresh and load-more,
 * and a grid of recommendations shown when the list is empty. onResume resets page to 1 and asks
 * MyWalletPresenter for data using filterType. The results arrive in showDialog, which fills the
 * labels, shows or hides the link row, replaces or appends list items, and stores the server's
 * pager as the next page. page and filterType are shared by onResume, showDialog and the
 * listeners, all of which receive this activity. Both adapters are reached through Lazy holders,
 * so they are only created when first requested.
 */
package com.android.youzhuan.v2.activity.wallet;

import app.ui.binding.ListDetailBinding;
import app.ui.binding.TitleBarBinding;
import app.data.model.GoldLogItem;
import app.data.model.EarningsPage;
import app.main.core.utils.MoneyUtils;
import app.ui.listener.wallet.MyWalletFilterAllClickListener;
import app.ui.listener.wallet.MyWalletTxClickListener;
import app.ui.listener.wallet.MyWalletRefreshListener;
import app.ui.listener.wallet.TxLogClickListener;
import app.ui.listener.wallet.WalletShowPanelClickListener;
import app.ui.listener.wallet.BackPressClickListener;
import app.ui.listener.wallet.GameItemClickListener;
import app.ui.listener.wallet.MyWalletReloadListener;
import app.ui.listener.wallet.LinkClickListener;
import app.ui.listener.wallet.IncomeTabClickListener;
import app.ui.listener.wallet.ExpenseTabClickListener;
import app.wallet.adapter.WalletGameAdapter;
import app.wallet.adapter.WalletRecomAdapter;
import app.ui.host.DialogHost;
import app.task.serial.AppContext;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.base.base.BasePresenter;
import com.android.youzhuan.v2.presenter.wallet.MyWalletPresenter;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public final class MyWalletActivity extends BaseActivity implements DialogHost {
   public static final int DEFAULT_VALUE = 0;
   /**
    * getListAdapter reads this holder, whose value is the WalletRecomAdapter built by
    * WalletAdapterFactory with an empty list.
    */
   public final Lazy listAdapter = AppContext.lazy(WalletAdapterFactory.INSTANCE);
   /**
    * Uses the inner GameAdapterFactory, which needs this activity for its click listener. The
    * value is only requested in showDialog's empty-list branch.
    */
   public final Lazy recomAdapter = AppContext.lazy(new GameAdapterFactory());
   /**
    * Starts at 1, goes back to 1 in each onResume, and is overwritten with result.getPager() after
    * each non-empty result.
    */
   public int page = 1;
   /**
    * Sent with every request made in onResume. It starts as "all".
    */
   public String filterType = "all";

   /**
    * The cast works because the lazy holder is built from WalletAdapterFactory, which returns a
    * WalletRecomAdapter.
    */
   public final WalletRecomAdapter getListAdapter() {
      return (WalletRecomAdapter)this.listAdapter.getValue();
   }

   // Binds the inflated layout by hand and reports the first missing view by its resource name
   @Override
   public ViewBinding createViewBinding() {
      View view = this.getLayoutInflater().inflate(com.zw.youpai.R.layout.activity_wallet_v2, null, false);
      // As in the other lookups, id always names the view about to be checked, so the exception at
      // the end reports the first one missing.
      int id = com.zw.youpai.R.id.btn_tx;
      Button txButton = (Button) view.findViewById(com.zw.youpai.R.id.btn_tx);
      if (txButton != null) {
         id = com.zw.youpai.R.id.iv_icon;
         ImageView iconImage = (ImageView) view.findViewById(com.zw.youpai.R.id.iv_icon);
         if (iconImage != null) {
            id = com.zw.youpai.R.id.layout_detail_list;
            LinearLayout detailListLayout = (LinearLayout) view.findViewById(com.zw.youpai.R.id.layout_detail_list);
            if (detailListLayout != null) {
               id = com.zw.youpai.R.id.layout_top;
               View topView = view.findViewById(com.zw.youpai.R.id.layout_top);
               if (topView != null) {
                  // layout_top is an included title bar, so it is bound through TitleBarBinding
                  // rather than stored as a plain view.
                  TitleBarBinding titleBar = TitleBarBinding.bind(topView);
                  id = com.zw.youpai.R.id.ll_nowallet;
                  LinearLayout noWalletLayout = (LinearLayout) view.findViewById(com.zw.youpai.R.id.ll_nowallet);
                  if (noWalletLayout != null) {
                     id = com.zw.youpai.R.id.ll_recom_tab;
                     LinearLayout recomTabLayout = (LinearLayout) view.findViewById(com.zw.youpai.R.id.ll_recom_tab);
                     if (recomTabLayout != null) {
                        id = com.zw.youpai.R.id.ll_tab;
                        LinearLayout tabLayout = (LinearLayout) view.findViewById(com.zw.youpai.R.id.ll_tab);
                        if (tabLayout != null) {
                           id = com.zw.youpai.R.id.rl_account_info;
                           RelativeLayout accountInfoLayout = (RelativeLayout) view.findViewById(com.zw.youpai.R.id.rl_account_info);
                           if (accountInfoLayout != null) {
                              id = com.zw.youpai.R.id.rl_top_tit;
                              RelativeLayout topTitleLayout = (RelativeLayout) view.findViewById(com.zw.youpai.R.id.rl_top_tit);
                              if (topTitleLayout != null) {
                                 id = com.zw.youpai.R.id.rl_wallet;
                                 RelativeLayout walletLayout = (RelativeLayout) view.findViewById(com.zw.youpai.R.id.rl_wallet);
                                 if (walletLayout != null) {
                                    id = com.zw.youpai.R.id.rv_mine_recom;
                                    RecyclerView recomList = (RecyclerView) view.findViewById(com.zw.youpai.R.id.rv_mine_recom);
                                    if (recomList != null) {
                                       id = com.zw.youpai.R.id.sfv_view;
                                       SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view.findViewById(com.zw.youpai.R.id.sfv_view);
                                       if (refreshLayout != null) {
                                          id = com.zw.youpai.R.id.sgv_game_list;
                                          RecyclerView gameList = (RecyclerView) view.findViewById(com.zw.youpai.R.id.sgv_game_list);
                                          if (gameList != null) {
                                             id = com.zw.youpai.R.id.tv_about_money;
                                             TextView aboutMoneyText = (TextView) view.findViewById(com.zw.youpai.R.id.tv_about_money);
                                             if (aboutMoneyText != null) {
                                                id = com.zw.youpai.R.id.tv_account_money;
                                                TextView accountMoneyText = (TextView) view.findViewById(com.zw.youpai.R.id.tv_account_money);
                                                if (accountMoneyText != null) {
                                                   id = com.zw.youpai.R.id.tv_account_tit;
                                                   TextView accountTitleText = (TextView) view.findViewById(com.zw.youpai.R.id.tv_account_tit);
                                                   if (accountTitleText != null) {
                                                      id = com.zw.youpai.R.id.tv_all;
                                                      TextView allText = (TextView) view.findViewById(com.zw.youpai.R.id.tv_all);
                                                      if (allText != null) {
                                                         id = com.zw.youpai.R.id.tv_in;
                                                         TextView inText = (TextView) view.findViewById(com.zw.youpai.R.id.tv_in);
                                                         if (inText != null) {
                                                            id = com.zw.youpai.R.id.tv_jb_recomTit;
                                                            TextView recomTitleText = (TextView) view.findViewById(com.zw.youpai.R.id.tv_jb_recomTit);
                                                            if (recomTitleText != null) {
                                                               id = com.zw.youpai.R.id.tv_out;
                                                               TextView outText = (TextView) view.findViewById(com.zw.youpai.R.id.tv_out);
                                                               if (outText != null) {
                                                                  id = com.zw.youpai.R.id.tv_rate;
                                                                  TextView rateText = (TextView) view.findViewById(com.zw.youpai.R.id.tv_rate);
                                                                  if (rateText != null) {
                                                                     id = com.zw.youpai.R.id.tv_tab;
                                                                     TextView tabText = (TextView) view.findViewById(com.zw.youpai.R.id.tv_tab);
                                                                     if (tabText != null) {
                                                                        id = com.zw.youpai.R.id.tv_top_tit;
                                                                        TextView topTitleText = (TextView) view.findViewById(com.zw.youpai.R.id.tv_top_tit);
                                                                        if (topTitleText != null) {
                                                                           id = com.zw.youpai.R.id.tv_withdraw_total;
                                                                           TextView withdrawTotalText = (TextView) view.findViewById(com.zw.youpai.R.id.tv_withdraw_total);
                                                                           if (withdrawTotalText != null) {
                                                                              id = com.zw.youpai.R.id.v_line2;
                                                                              View lineView = view.findViewById(com.zw.youpai.R.id.v_line2);
                                                                              if (lineView != null) {
                                                                                 // The twenty-five views are passed in the order the
                                                                                 // binding constructor expects. The root must be a
                                                                                 // LinearLayout for the cast to work.
                                                                                 ListDetailBinding binding = new ListDetailBinding((LinearLayout) view,
                                                                                         txButton, iconImage, detailListLayout, titleBar, noWalletLayout,
                                                                                         recomTabLayout, tabLayout, accountInfoLayout, topTitleLayout,
                                                                                         walletLayout, recomList, refreshLayout, gameList, aboutMoneyText,
                                                                                         accountMoneyText, accountTitleText, allText, inText, recomTitleText,
                                                                                         outText, rateText, tabText, topTitleText, withdrawTotalText,
                                                                                         lineView);
                                                                                 Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
                                                                                 return binding;
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached when any lookup returns null; getResourceName turns the id left by that lookup
      // into its readable name.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public BasePresenter createPresenter() {
      return new MyWalletPresenter(this);
   }

   @Override
   public void initView() {
      ListDetailBinding binding = (ListDetailBinding)this.getBinding();
      binding.titleBar.layoutBack.setOnClickListener(new BackPressClickListener(this));
      binding.titleBar.tvTitle.setText("我的钱包");
      // The title bar's subtitle is reused as a tappable withdrawal-record entry; the listener
      // receives only that view.
      TextView recordView = binding.titleBar.tvSubTitle;
      recordView.setText("提现记录");
      // 0 is View.VISIBLE, so the subtitle is shown even if the included layout hides it by
      // default.
      recordView.setVisibility(0);
      recordView.setOnClickListener(new TxLogClickListener(recordView));
      binding.listOne.setLayoutManager(new LinearLayoutManager(this.getContext()));
      // The first getListAdapter call here is the one that triggers creation of the lazy list
      // adapter.
      binding.listOne.setAdapter(this.getListAdapter());
      // Both refresh and load-more listeners get this activity, so they can reach page, filterType
      // and the presenter through it.
      binding.refreshLayout.setOnRefreshListener(new MyWalletRefreshListener(this));
      binding.refreshLayout.setOnLoadMoreListener(new MyWalletReloadListener(this));
      binding.actionButton.setOnClickListener(new MyWalletTxClickListener(this));
      // The remaining listeners also hold this activity rather than single views, which gives them
      // access to its shared state.
      binding.rowThree.setOnClickListener(new WalletShowPanelClickListener(this));
      binding.labelThree.setOnClickListener(new MyWalletFilterAllClickListener(this));
      binding.labelFive.setOnClickListener(new ExpenseTabClickListener(this));
      binding.labelFour.setOnClickListener(new IncomeTabClickListener(this));
   }

   /**
    * Ends any running refresh and puts the layout into its no-more-data state, so load-more stays
    * finished until it is reset.
    */
   @Override
   public void refresh() {
      ((ListDetailBinding)this.getBinding()).refreshLayout.finishRefresh();
      ((ListDetailBinding)this.getBinding()).refreshLayout.finishLoadMoreWithNoMoreData();
   }

   @Override
   public void showDialog(EarningsPage result, boolean isLoadMore) {
      // result must not be null; the balance labels below read from it without further checks.
      Intrinsics.checkNotNullParameter(result, "result");
      ((ListDetailBinding)this.getBinding()).labelNine.setText(MoneyUtils.format(result.getCashG()));
      ((ListDetailBinding)this.getBinding()).labelTwo.setText(result.getUserG());
      ((ListDetailBinding)this.getBinding()).labelOne.setText("约" + result.getUserRMB() + "元");
      ((ListDetailBinding)this.getBinding()).labelSix.setText(result.getRate());
      // A null or empty target hides itemOne (8 is View.GONE); otherwise the row is shown with its
      // title, icon and click handler.
      if (result.getTarget() != null && !Intrinsics.areEqual("", result.getTarget())) {
         ((ListDetailBinding)this.getBinding()).itemOne.setVisibility(0);
         TextView titleView = ((ListDetailBinding)this.getBinding()).labelEight;
         String title = result.getTitle();
         String titleText = title;
         // A missing title shows as empty text rather than passing null to setText.
         if (title == null) {
            titleText = "";
         }

         titleView.setText(titleText);
         // Glide is tied to the iconImage view, so the load follows that view's lifecycle.
         Glide.with(((ListDetailBinding)this.getBinding()).iconImage).load(result.getIcon()).into(((ListDetailBinding)this.getBinding()).iconImage);
         ((ListDetailBinding)this.getBinding()).itemOne.setOnClickListener(new LinkClickListener(this, result));
      } else {
         ((ListDetailBinding)this.getBinding()).itemOne.setVisibility(8);
      }

      // The refresh spinner is stopped before branching, so it ends whether the list turns out
      // empty or not.
      SmartRefreshLayout refreshLayout = ((ListDetailBinding)this.getBinding()).refreshLayout;
      refreshLayout.finishRefresh();
      // A null list and an empty list both take the else branch. That branch shows rowOne and may
      // fill the recommendation grid.
      if (result.getList() != null && result.getList().size() > 0) {
         // page still holds the value from the previous result here. Page 1 hands the list to
         // setList, and any later page hands it to addData.
         if (this.page == 1) {
            // setList replaces the whole adapter contents, dropping items from earlier pages.
            this.getListAdapter().setList(result.getList());
         } else {
            WalletRecomAdapter adapter = this.getListAdapter();
            List<GoldLogItem> list = result.getList();
            Intrinsics.checkNotNullExpressionValue(list, "result.list");
            // addData appends after the items already shown, so pages build up in arrival order.
            adapter.addData(list);
         }

         // The next request follows the server's pager value. For example, after the first page
         // with pager 2, the next result goes to addData. If pager comes back as 1, the next
         // result takes the first-page branch again.
         this.page = result.getPager();
         SmartRefreshLayout layout = ((ListDetailBinding)this.getBinding()).refreshLayout;
         // A load-more result ends with finishLoadMore, so further loading stays possible. Any
         // other result sets the no-more-data state.
         if (isLoadMore) {
            layout.finishLoadMore();
         } else {
            layout.finishLoadMoreWithNoMoreData();
         }

         ((ListDetailBinding)this.getBinding()).itemTwo.setVisibility(0);
         ((ListDetailBinding)this.getBinding()).rowOne.setVisibility(8);
      } else {
         ((ListDetailBinding)this.getBinding()).refreshLayout.finishLoadMoreWithNoMoreData();
         ((ListDetailBinding)this.getBinding()).rowOne.setVisibility(0);
         // If recommendations are also null or empty, listTwo is left as it was and only rowOne
         // changes.
         if (result.getTuijian() != null && result.getTuijian().size() > 0) {
            ((ListDetailBinding)this.getBinding()).listTwo.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
            ((ListDetailBinding)this.getBinding()).listTwo.setAdapter((WalletGameAdapter)this.recomAdapter.getValue());
            ((WalletGameAdapter)this.recomAdapter.getValue()).setList(result.getTuijian());
         }
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      // Each return to the foreground restarts from page 1, so the next non-empty result in
      // showDialog replaces the list rather than appending.
      this.page = 1;
      ((MyWalletPresenter)this.getPresenter()).mineWalletTask(this.filterType, this.page);
   }

   @Override
   public String getPageName() {
      // Returns the fixed identifier "my_wallet" for this screen.
      return "my_wallet";
   }

   // Creates the recommendation adapter lazily and wires its item clicks to this activity
   private final class GameAdapterFactory extends Lambda<WalletGameAdapter> implements Function0<WalletGameAdapter> {
      /**
       * Arity 0 matches Function0, since invoke takes no arguments.
       */
      GameAdapterFactory() {
         super(0);
      }

      @Override
      public WalletGameAdapter invoke() {
         // The adapter starts empty. showDialog later fills it through setList with
         // result.getTuijian().
         WalletGameAdapter adapter = new WalletGameAdapter(new ArrayList());
         // The listener receives both the adapter and the outer activity, so item clicks can read
         // the tapped item and act on this screen.
         adapter.setOnItemClickListener(new GameItemClickListener(adapter, MyWalletActivity.this));
         return adapter;
      }
   }
}
