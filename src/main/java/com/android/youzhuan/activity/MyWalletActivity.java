/*
 * Shows the signed-in user's wallet: balance, exchange rate, withdrawn total, a paged list of gold
 * log records and, when no records come back, a grid of recommended reward ads. onCreate binds the
 * views and hands click, refresh and load-more events to listener objects that receive this
 * activity. onResume resets page to 1 and calls loadWalletData, which posts userID, type and pager
 * to the wallet endpoint and applies the parsed EarningsPage on the UI thread. The public fields
 * page, hasMore, type and target are the state that those listeners and the loader share. records
 * and recommendList are the lists the two adapters read.
 */
package com.android.youzhuan.activity;

import app.ui.listener.ExpenseTabListener;
import app.ui.listener.IncomeTabListener;
import app.ui.listener.ShowPanelListener;
import app.ui.listener.WalletAllClickListener;
import app.ui.listener.WalletCloseListener;
import app.ui.listener.WalletItemClickListener;
import app.ui.listener.WalletRefreshCallback;
import app.ui.listener.WalletRefreshListener;
import app.ui.listener.WalletToTxLogListener;
import app.ui.listener.WalletToWithdrawListener;
import app.ui.listener.WithdrawClickListener2;
import app.cyratra.core.adapter.WalletRecordAdapter;
import app.data.model.EarningsPage;
import app.data.model.GoldLogItem;
import app.data.model.RewardAd;
import app.cyratra.core.utils.MoneyFormatter;
import app.cyratra.utils.RoundedCornersTransformation;
import app.net.ApiClient;
import app.util.StringUtils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.youzhuan.application.YouzhuanApplication;
import com.android.youzhuan.widgets.ScrollGridView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zw.youpai.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyWalletActivity extends BaseActivity {
	public RelativeLayout topTitleLayout,backLayout;
	public ImageView iconImage;
	public ScrollGridView gameGridView;
	public TextView topTitle,recommendText,accountMoneyText,aboutMoneyText,rateText,tabText,allText,outText,inText,withdrawTotalText;
	public RelativeLayout walletLayout;
	public LinearLayout noWalletLayout,recomTabLayout,tabLayout;
	public Button withdrawButton;
	public final static int DEFAULT_FLAG = 0;
	/**
	 * Rows shown by WalletRecordAdapter; emptied when a page-1 response arrives and appended to on
	 * later pages.
	 */
	public List<GoldLogItem> records = new ArrayList<GoldLogItem>();
	public RecyclerView recomRecyclerView;
	public WalletRecordAdapter recordAdapter;
	public WalletGameAdapter gameAdapter;
	/**
	 * Backs WalletGameAdapter, which reads it live, so clearing or refilling it changes the grid's
	 * count.
	 */
	public List<RewardAd> recommendList = new ArrayList<RewardAd>();
	/**
	 * Sent as "pager"; onResume resets it to 1, and each successful response overwrites it with
	 * the pager value the server returns.
	 */
	public int page = 1;
	/**
	 * Copied from the response's isMore flag after each successful load.
	 */
	public int hasMore = 0;
	/**
	 * Set only when a response carries a non-empty target, so an empty target keeps the earlier
	 * value.
	 */
	public String target = "";
	/**
	 * Filter sent as "type" with every wallet request; starts as "all".
	 */
	public String type = "all";
	public SmartRefreshLayout refreshLayout;
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet);
		topTitleLayout = findViewById(R.id.rl_top_tit);
		iconImage = findViewById(R.id.iv_icon);
		topTitle = findViewById(R.id.tv_top_tit);
		backLayout = findViewById(R.id.rl_back);
		recommendText = findViewById(R.id.tv_txRecomd);
		accountMoneyText = findViewById(R.id.tv_account_money);
		aboutMoneyText = findViewById(R.id.tv_about_money);
		withdrawButton = findViewById(R.id.btn_tx);
		rateText = findViewById(R.id.tv_rate);
		tabText = findViewById(R.id.tv_tab);
		allText = findViewById(R.id.tv_all);
		outText = findViewById(R.id.tv_out);
		inText = findViewById(R.id.tv_in);
		walletLayout = findViewById(R.id.rl_wallet);
		noWalletLayout = findViewById(R.id.ll_nowallet);
		recomTabLayout = findViewById(R.id.ll_recom_tab);
		tabLayout = findViewById(R.id.ll_tab);
		gameGridView = findViewById(R.id.sgv_game_list);
		recomRecyclerView = findViewById(R.id.rv_mine_recom);
		refreshLayout = findViewById(R.id.sfv_view);
		withdrawTotalText = findViewById(R.id.tv_withdraw_total);
		// Each listener is given the activity so it can read or change the public fields and call
		// loadWalletData.
		backLayout.setOnClickListener(new WalletCloseListener(this));
		withdrawButton.setOnClickListener(new WalletToWithdrawListener(this));
		refreshLayout.setOnRefreshListener(new WalletRefreshListener(this));
		refreshLayout.setOnLoadMoreListener(new WalletRefreshCallback(this));
		gameGridView.setOnItemClickListener(new WalletItemClickListener(this));
		recommendText.setOnClickListener(new WalletToTxLogListener(this));
		tabLayout.setOnClickListener(new ShowPanelListener(this));
		allText.setOnClickListener(new WalletAllClickListener(this));
		outText.setOnClickListener(new ExpenseTabListener(this));
		inText.setOnClickListener(new IncomeTabListener(this));
		topTitleLayout.setOnClickListener(new WithdrawClickListener2(this));
	}
	@Override
	public String getPageName() {
		return "wallet";
	}
	/**
	 * Fetches one page for the current type and page. Without network it only shows a toast and
	 * returns, leaving the lists as they were; a failed request also only shows a toast, and a
	 * response that parses to null changes nothing.
	 */
	public void loadWalletData() {
		if (!ApiClient.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络不可用！", Toast.LENGTH_SHORT).show();
			return;
		}
		ApiClient apiClient = ApiClient.getInstance();
		HashMap<String, String> params = new HashMap<>();
		params.put("userID", YouzhuanApplication.userId + "");
		params.put("type", type);
		params.put("pager", page + "");
		apiClient.post("20/userNew.php?act=wallet", params, new ApiClient.ApiCallback() {
				@Override
				public void onFailure(Call call, IOException e) {
					runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(MyWalletActivity.this, "请求失败！", Toast.LENGTH_SHORT).show();
							}
						});
				}
				@Override
				public void onResponse(Call call, Response response) {
					// Parsing runs on the network callback thread; every view and list change
					// below is posted to the UI thread.
					final EarningsPage result = (EarningsPage) StringUtils.parseResponse(response, EarningsPage.class);
					if (result != null) {
						runOnUiThread(new Runnable() {
								@SuppressLint("SetTextI18n")
								@Override
								public void run() {
									// An error value of 1 marks success; any other value shows the
									// server's msg as a toast and leaves the screen untouched.
									if (result.getError() == 1) {
										//Android 4.2之后可以采用的API
										if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1
											 && isDestroyed()) {
											return;
										}else{
											withdrawTotalText.setText(MoneyFormatter.format(String.valueOf(result.getCashG())));
											accountMoneyText.setText(result.getUserG());
											aboutMoneyText.setText(StringUtils.builder("约").append(result.getUserRMB()).append("元").toString());
											rateText.setText(result.getRate());
											// A target that is null or "" skips the title, icon
											// and target update.
											if(result.getTarget() != null && !"".equals(result.getTarget())) {
												target = result.getTarget() + "";
												topTitleLayout.setVisibility(View.GONE);
												topTitle.setText(result.getTitle() + "");
												Glide.with(MyWalletActivity.this).load(result.getIcon()).into(iconImage);
											}else{
												topTitleLayout.setVisibility(View.GONE);
											}
											// On page 1 both lists are emptied before new rows are
											// added, so a refresh replaces the list. For example,
											// onResume sets page to 1, and a response with 10
											// records leaves exactly those 10. For any other page
											// the new rows follow the old ones.
											if(page == 1){
												records.clear();
												recommendList.clear();
											}
											hasMore = result.getIsMore();
											// The next request uses whatever pager value this
											// response carried, not a locally incremented one.
											page = result.getPager();
											// An empty or null list on any page clears records and
											// shows the empty layout with the recommendations.
											if (result.getList() != null && result.getList().size()>0) {
												walletLayout.setVisibility(View.VISIBLE);
												noWalletLayout.setVisibility(View.GONE);
												records.addAll(result.getList());
											}else{
												//提示暂无明细，展示游戏列表
												noWalletLayout.setVisibility(View.VISIBLE);
												records.clear();
												if(result.getTuijian() != null && result.getTuijian().size()>0){
													recommendList.addAll(result.getTuijian());
													// A new grid adapter is built each time
													// recommendations arrive; it reads recommendList
													// directly.
													gameAdapter = new WalletGameAdapter();
													gameGridView.setAdapter(gameAdapter);
													gameAdapter.notifyDataSetChanged();
												}
											}
											// The layout manager and record adapter are rebuilt on
											// every successful load, so the list is rebound to
											// records rather than notified of changes.
											recomRecyclerView.setLayoutManager(new LinearLayoutManager(MyWalletActivity.this,LinearLayoutManager.VERTICAL,false));
											recordAdapter = new WalletRecordAdapter(MyWalletActivity.this,records);
											recomRecyclerView.setAdapter(recordAdapter);
										}
									}else{
										Toast toast = Toast.makeText(MyWalletActivity.this,StringUtils.builder("").append(result.getMsg()).toString(), Toast.LENGTH_SHORT);
										toast.show();
									}
								}
							});
					}
				}
			});
	}

	@Override
	public void onResume() {
		// Resetting before the load makes each return to this screen start again from the first
		// page; the load finishes asynchronously after super.onResume.
		page = 1;
		loadWalletData();
		super.onResume();
	}
	/**
	 * Grid adapter over the outer activity's recommendList, using its layout inflater and context
	 * for colors.
	 */
	public class WalletGameAdapter extends BaseAdapter {
		/**
		 * Caches a row's child views in the row's tag so recycled rows skip findViewById.
		 */
		public class ViewHolder {
			public TextView cornerText,titleText,moneyText,tagText;
			public ImageView gameIcon;
		}
		@Override
		public int getCount() {
			return recommendList.size();
		}
		@Override
		public Object getItem(int position) {
			return recommendList.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@SuppressLint("SetTextI18n")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			View view = convertView;
			// Inflates a row only when no recycled view is passed in; otherwise it reuses the
			// holder stored in that view's tag.
			if (view == null) {
				viewHolder = new ViewHolder();
				view = getLayoutInflater().inflate(R.layout.item_walletgame_list, parent, false);
				viewHolder.titleText = view.findViewById(R.id.tv_gameTitle);
				viewHolder.moneyText = view.findViewById(R.id.tv_money);
				viewHolder.gameIcon = view.findViewById(R.id.iv_game_icon);
				viewHolder.tagText = view.findViewById(R.id.tv_gameTag);
				viewHolder.cornerText = view.findViewById(R.id.tv_jb);
				view.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			RewardAd info = recommendList.get(position);
			if (info.getTitle() != null) {
				viewHolder.titleText.setText(info.getTitle() + "");
			}
			// playState 1 takes priority over isFull: playState 1 with isFull 0 still shows 进行中.
			// With playState not 1, isFull 1 shows 可参与 and any other value shows 已满员.
			if (info.getPlayState() == 1) {
				viewHolder.tagText.setText("进行中");
				viewHolder.tagText.setTextColor(ContextCompat.getColor(MyWalletActivity.this, R.color.gameTextWhite));
				viewHolder.tagText.setBackgroundResource(R.drawable.item_gametag_redbg);
			} else if (info.getIsFull() == 1) {
				viewHolder.tagText.setText("可参与");
				viewHolder.tagText.setTextColor(ContextCompat.getColor(MyWalletActivity.this, R.color.gameTextGreen));
				viewHolder.tagText.setBackgroundResource(R.drawable.item_gametag_bg);
			} else {
				viewHolder.tagText.setText("已满员");
				viewHolder.tagText.setTextColor(ContextCompat.getColor(MyWalletActivity.this, R.color.gameTextRed));
				viewHolder.tagText.setBackgroundResource(R.drawable.item_tag_bg_yzt);
			}
			//隐藏挂角
			if (info.getCorner() == 0) {
				viewHolder.cornerText.setVisibility(View.GONE);
				viewHolder.cornerText.setText("");
			}else {
				if (info.getCorner() == 1) {
					viewHolder.cornerText.setVisibility(View.VISIBLE);
					viewHolder.cornerText.setBackgroundResource(R.drawable.wallet_game_hotjb);
					viewHolder.cornerText.setText("HOT");
				} else if (info.getCorner() == 2) {
					viewHolder.cornerText.setVisibility(View.VISIBLE);
					viewHolder.cornerText.setBackgroundResource(R.drawable.wallet_game_newjb);
					viewHolder.cornerText.setText("NEW");
				} else if (info.getCorner() == 3) {
					viewHolder.cornerText.setVisibility(View.VISIBLE);
					viewHolder.cornerText.setBackgroundResource(R.drawable.wallet_game_actjb);
					viewHolder.cornerText.setText("活动");
				}
			}
			if (info.getPic_url() != null) {
				// Center-crops the picture, then rounds its corners with radius 8 before Glide
				// loads it into the icon.
				RequestOptions options = new RequestOptions().centerCrop()
					.transform(new RoundedCornersTransformation(8)); // 圆角
				
				// 使用 Glide 加载
				Glide.with(MyWalletActivity.this)
					.load(info.getPic_url())
					.apply(options)
					.into(viewHolder.gameIcon);
			}
			if (info.getGainG() != null) {
				// Wraps the amount as a gain: gainG "1.5" shows "+1.5元".
				viewHolder.moneyText.setText(StringUtils.builder("+").append(info.getGainG()).append("元").toString());
			}
			return view;
		}

	}

}
