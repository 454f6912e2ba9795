/*
 * Hosts a mini-game screen: onCreate wires up the game SDK view, native and interstitial ads, the
 * popup list and a floating reward widget whose views are kept in the public fields. Two Runnables
 * repost themselves once a second on main-thread Handlers. timerTask fills a 30-step ring and
 * works out how many cycles are complete. adTask counts ten seconds and then halts both loops.
 * startGame resets the counters and stores the game ID before loadMyInfo fetches today's total,
 * and submitAward claims the completed cycles and then refreshes that total. onDestroy clears the
 * static references that onCreate set.
 */
package com.android.youzhuan.activity;

import app.util.StringUtils;
import app.ui.listener.CmGameCloseListener;
import app.ui.listener.CmGameInviteListener;
import app.ui.listener.CmGameMoreGameListener;
import app.ui.listener.CmGameTouchListener;
import app.ui.listener.AnimationPairHolder;
import app.ui.listener.GameAutoAdaptStrategy;
import app.ui.activitystack.Logger2;
import app.device.identity.DeviceIds;
import app.data.model.ShareInfo;
import lib.app.base.tools.ListItemClickListener;
import app.net.ApiClient;
import app.cmgame.OnPageCallback;
import app.cmgame.OnTabCallback;
import app.cmgame.OnViewCallback;
import app.cmgame.OnAdCallback;
import lib.sdk.core.GameSdkHolder;
import app.cmgame.InterstitialAdLoader;
import app.cmgame.ConnectivityReceiver;
import lib.sdk.core.SdkServices;
import app.cmgame.PopActivityHolder;
import lib.sdk.core.UserAccount;
import app.cmgame.sdk.logging.local.BaseLogger;
import lib.sdk.core.pop.PopController;
import cmgame.sdk.ads.nativead.NativeAdManager;
import cmgame.sdk.ads.nativead.NativeAdController;
import app.ad.controller.AdConfigStore;
import app.magic.MagicDialogManager;
import app.magic.PopConfigLoadCallback;
import lib.sdk.core.common.AppTimeUtils;
import app.game.misc.HttpClient;
import app.game.misc.AdConfigHolder;
import lib.sdk.core.common.AdConfigCallback;
import app.gamedata.cache.AppConfig;
import app.gamedata.cache.AdConfigProvider;
import app.download.FileDownloader;
import membership.web.MembershipManager;
import app.cmgame.StorageFacade;
import app.cmgame.GdtInterstitialAd;

import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.youzhuan.application.YouzhuanApplication;
import com.android.youzhuan.widgets.CircleProgressBar;
import com.cmcm.cmgame.GameView;
import com.cmcm.cmgame.gamedata.bean.CmGameAdConfig;
import com.cmcm.cmgame.gamedata.bean.GameUISettingInfo;
import com.cmcm.cmgame.membership.bean.MemberInfoRes;
import com.cmcm.cmgame.utils.FirstPacketManager;
import com.zw.youpai.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.AutoSizeConfig;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 小游戏页
 *
 */
public class CmGameActivity extends BaseActivity implements OnPageCallback, OnAdCallback, OnViewCallback, OnTabCallback {


	public static final int ZERO_VALUE = 0;

	/* 本人弹窗相关控件 */
	public RelativeLayout popLeftLayout;
	/**
	 * Views from the floating popup layout, assigned in onCreate. timerTask and the request
	 * callbacks dereference them, so onCreate must have run before either does.
	 */
	public CircleProgressBar progressBar;
	public ImageView imageView;
	public TextView awardText;
	public TextView cycleText;

	public TextView giftText;
	public AlertDialog dialog;

	/**
	 * 广告倒计时标记
	 */
	public boolean isAdCountingDown = false;

	/**
	 * Completed 30-second cycles since the last claim. Each tick recomputes it as currentSecond /
	 * 30, and submitAward sends it as the cycle count.
	 */
	public int cycleTag = 0;//周期
	/**
	 * Total cycles since startGame, taken from totalSecond, which claims never reduce.
	 */
	public int sumTag = 0;//累计总数
	public String gameId = "";//游戏ID
	public boolean isLoading = false;//是否在加载中
	/**
	 * Raised when submitAward starts and lowered only when the server answers with error code 1.
	 */
	public boolean isAwarding = false;//是否在领取中
	public Handler timerHandler = new Handler();
	/**
	 * Read at the end of each tick: once it is true the current run finishes but does not schedule
	 * another.
	 */
	public boolean isTimerStopped = false;
	/**
	 * currentSecond is trimmed after a successful claim, while totalSecond keeps counting from the
	 * last startGame.
	 */
	public int currentSecond = 0;
	public int totalSecond = 0;

	/*广告倒计时*/
	public Handler adHandler = new Handler();
	public boolean isAdStopped = false;
	/**
	 * Seconds counted by adTask; ten ends the ad countdown.
	 */
	public int adSecond = 0;

	/**
	 * One tick adds a second to both counters and redraws the ring and badge. Example: at
	 * currentSecond 65 the ring shows 5 of 30, cycleTag is 2 and the badge is visible.
	 */
	public Runnable timerTask = new Runnable() {
		@SuppressLint("SetTextI18n")
		@Override
		public void run() {
			currentSecond++;
			totalSecond++;
			Logger2.logError("error", "currentSecond=" + currentSecond);
			// The maximum is set again on every tick, so a ring that was reset elsewhere still
			// uses a 30-step scale.
			progressBar.setMaxProgress(30);
			progressBar.setCurrentProgress(currentSecond % 30);
			cycleTag = currentSecond / 30;
			sumTag = totalSecond / 30;
			Logger2.logError("error", "tag=" + cycleTag + "--sumTag=" + sumTag);
			cycleText.setText("" + cycleTag);
			if (cycleTag > 0) {
				cycleText.setVisibility(View.VISIBLE);
			} else {
				cycleText.setVisibility(View.GONE);
			}
			// Raising the flag only prevents the next post; a run already queued still executes
			// once.
			if (!isTimerStopped) {
				timerHandler.postDelayed(this, 1000);
			}


		}
	};


	/**
	 * Runs 1 to 9 mark the countdown as active. Run 10 raises both stop flags, so the game timer
	 * also stops after its next tick.
	 */
	public Runnable adTask = new Runnable() {
		@Override
		public void run() {

			adSecond++;
			if (adSecond >= 10)
			{
				isTimerStopped = true;
				isAdStopped = true;
				isAdCountingDown = false;
			}else
			{
				isAdCountingDown = true;
			}
			// The loop ends on the run where adSecond reaches 10.
			if (!isAdStopped) {
				adHandler.postDelayed(this, 1000);
			}
		}
	};


	/**
	 * 本弹窗小游戏弹窗个人信息
	 */
	public void loadMyInfo() {

		// Returns before building any request, so nothing on screen changes without a network.
		if (!ApiClient.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络不可用！", Toast.LENGTH_SHORT).show();
			return;
		}

		ApiClient apiClient = ApiClient.getInstance();
		Map<String, String> params = new HashMap<>();
		// String concatenation turns a null ID into the text "null" instead of failing.
		params.put("userID", YouzhuanApplication.userId + "");
		params.put("gameID", gameId + "");
		params.put("imei", DeviceIds.getIMEI1(this) + "");
		params.put("oaid", "" + DeviceIds.getOAID());
		params.put("imei2", "" + DeviceIds.getIMEI2(this));
		params.put("meid", "" + DeviceIds.getMEID(this));
		params.put("androidId", "" + DeviceIds.getAndroidId(this));
		params.put("apiVersion", "" + Build.VERSION.RELEASE);


		// Replies are handed to the UI thread with runOnUiThread before any view is touched.
		apiClient.post("littleGame.php?act=my", params, new ApiClient.ApiCallback() {
			@Override
			public void onFailure(Call call, IOException e) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(CmGameActivity.this, "请求失败！", Toast.LENGTH_SHORT).show();
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) {
				// A reply that does not parse gives null and is dropped silently, with no toast.
				final ShareInfo result = (ShareInfo) StringUtils.parseResponse(response, ShareInfo.class);
				if (result != null) {

					runOnUiThread(new Runnable() {
						@SuppressLint("SetTextI18n")
						@Override
						public void run() {
							// Error code 1 is treated as success; any other code shows the
							// server's message.
							if (result.getError() == 1) {
								awardText.setText(result.getTodayG() + "");
							} else {
								Toast.makeText(CmGameActivity.this, result.getMsg() + "", Toast.LENGTH_SHORT).show();
							}
						}
					});
				}
			}
		});
	}

	/**
	 * 领取奖励
	 */
	public void submitAward() {
		isAwarding = true;
		if (!ApiClient.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络不可用！", Toast.LENGTH_SHORT).show();
			return;
		}

		ApiClient apiClient = ApiClient.getInstance();
		// If formatting throws, the time stays empty and is still included in both the signature
		// and the params.
		String str = "";
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = new Date();
			str = format.format(date);
		} catch (Exception ignored) {
		}
		StringBuilder stringBuilder = new StringBuilder();
		// The key is the MD5 of userId, gameId, cycleTag and time joined in that order with a
		// fixed suffix, so the server must concatenate in the same order to verify it.
		stringBuilder.append(YouzhuanApplication.userId).append(gameId).append(cycleTag).append(str).append("YOUR_SIGN_SALT");
		Map<String, String> params = new HashMap<>();
		params.put("userID", YouzhuanApplication.userId + "");
		params.put("gameID", gameId + "");
		params.put("cycle", cycleTag + "");
		params.put("time", str + "");
		params.put("key", ListItemClickListener.md5(stringBuilder.toString()));

		apiClient.post("littleGame.php?act=award", params, new ApiClient.ApiCallback() {
			@Override
			public void onFailure(Call call, IOException e) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(CmGameActivity.this, "请求失败！", Toast.LENGTH_SHORT).show();
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) {
				final ShareInfo result = (ShareInfo) StringUtils.parseResponse(response, ShareInfo.class);
				if (result != null) {

					runOnUiThread(new Runnable() {
						@SuppressLint("SetTextI18n")
						@Override
						public void run() {
							if (result.getError() == 1) {
								isAwarding = false;
								//每次领取完成,清空相关数据和UI
								currentSecond = totalSecond % 30;
								cycleTag = 0;
								cycleText.setText(cycleTag + "");
								cycleText.setVisibility(View.GONE);

								//显示领取的奖励,2秒消失
								giftText.setText("+" + result.getGiftG());
								giftText.setVisibility(View.VISIBLE);
								//更新自己信息
								loadMyInfo();
								// Created inside runOnUiThread, so the hide runs on the main
								// thread 2000 ms later.
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										giftText.setVisibility(View.GONE);
									}
								}, 2000);

							} else {
								Toast.makeText(CmGameActivity.this, result.getMsg() + "", Toast.LENGTH_SHORT).show();
							}
						}
					});
				}
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_classify);

		RelativeLayout rlBack = findViewById(R.id.rl_back);

		// Only warns; setup continues on older releases.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			Toast.makeText(this, "不支持低版本，仅支持android 5.0或以上版本!", Toast.LENGTH_LONG).show();
		}

		GameView mGameView = findViewById(R.id.gameView);
		GameView.hostActivity = this;
		Log.d("gamesdk_GameView", "inflate: ");
		// Account setup runs only after SDK init. A repeat within 5000 ms is logged and skipped.
		// Example: if the last init was at t, a call at t+3000 is skipped and one at t+6000
		// proceeds.
		if (!GameSdkHolder.initialized) {
			BaseLogger.defaultInstance.warn("gamesdk_start", "please call[init Account] after init");
		} else {
			long currentTimeMillis = System.currentTimeMillis();
			if (currentTimeMillis > 0L && currentTimeMillis - GameSdkHolder.initAccountTime < 5000L) {
				String repeatMessage = "initCmGameAccount repeat called and curTime: " + currentTimeMillis
						+ " sInitAccountTime: " + GameSdkHolder.initAccountTime;
				BaseLogger.defaultInstance.info("gamesdk_start", repeatMessage);
			} else {
				GameSdkHolder.initAccountTime = currentTimeMillis;
				BaseLogger.defaultInstance.info("gamesdk_start", "initCmGameAccount right");
				((SdkServices.PopActivityHolder.Holder) null).service.register(new UserAccount());
				GameSdkHolder.initAccountInfo();
				// A zero app time seeds the stored previous app time with the current time.
				if (AppTimeUtils.getAppTime() == 0L) {
					StorageFacade.putLong("cmgamesdk_apptime_previous", System.currentTimeMillis());
				}
			}
		}
		MembershipManager.pullMemberInfo();

		mGameView.loadScene(mGameView.sceneId);
		GameUISettingInfo settingInfo = GdtInterstitialAd.UiSettings.settingInfo;
		// -1 means no custom background, so the view keeps its own.
		if (settingInfo.getBackground() != -1) {
			mGameView.setBackgroundResource(settingInfo.getBackground());
		}

		//加载原生广告
		NativeAdManager nativeAdManager = NativeAdManager.getInstance();
		MemberInfoRes vipInfo = MembershipManager.getMemberInfo();
		// VIP members get no native ad and the controller is cleared. Otherwise the loading card
		// ad needs its config switch, which defaults to true, and a non-empty ad ID. The
		// controller is created once and reused across loads.
		if (vipInfo != null && vipInfo.isVip()) {
			nativeAdManager.controller = null;
			Log.i("gamesdk_ttNativeAdM", "loadAd Vip member not load ad");
		} else if (!StorageFacade.getConfig("", "loading_cardad_switch", Boolean.TRUE, boolean.class).booleanValue()) {
			BaseLogger.defaultInstance.info("gamesdk_ttNativeAdM", "loadAd adSwitch is false");
		} else {
			String adId = AdConfigProvider.getLoadingAdId();
			if (!TextUtils.isEmpty(adId)) {
				if (nativeAdManager.controller == null) {
					nativeAdManager.controller = new NativeAdController(adId);
				}
				nativeAdManager.controller.loadNativeAd(false);
			}
		}

		Boolean firstPacketFlag = FirstPacketManager.switchOn;
		// When the first-packet switch is on, each map entry's key and value are passed to a
		// downloader that targets dataDir/first.
		if (Boolean.TRUE.equals(firstPacketFlag) && getApplicationContext() != null) {
			String firstDir = getApplicationInfo().dataDir + "/" + "first";
			for (Map.Entry<String, String> entry : FirstPacketManager.fileMap.entrySet()) {
				new FileDownloader().download(entry.getKey(), firstDir, entry.getValue(), null);
			}
		}


		// Registered on the game view's context for connectivity broadcasts and kept on the view.
		mGameView.connectivityReceiver = new ConnectivityReceiver(mGameView);
		mGameView.getContext().registerReceiver(mGameView.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));


		//是否开启Interstitial插屏广告
		MemberInfoRes memberInfo = MembershipManager.getMemberInfo();
		// Non-VIP users get an interstitial. A cached ad config is used directly; otherwise the
		// config is fetched first and the load happens through its callback.
		if (memberInfo != null && memberInfo.isVip()) {
			BaseLogger.defaultInstance.info(
					"gamesdk_GameView",
					"showGameListExpressInteractionAd isvip");
		} else {
			InterstitialAdLoader interstitialAdLoader =
					new InterstitialAdLoader(mGameView, CmGameActivity.this);
			CmGameAdConfig adConfig = AdConfigStore.adConfig;
			if (adConfig != null) {
				interstitialAdLoader.loadAd(adConfig);
			} else {
				StorageFacade.fetchAdConfig(new AdConfigCallback(interstitialAdLoader));
			}
		}

		//弹窗逻辑
		MagicDialogManager magicDialogManager = MagicDialogManager.getInstance();
		// Requests the popup list with the app ID and version 1; PopConfigLoadCallback passes the
		// result to the game view holder.
		PopActivityHolder resultCallback = new PopActivityHolder(mGameView, CmGameActivity.this);
		HashMap<String, Object> popParams = new HashMap<>();
		popParams.put("app_id", AdConfigHolder.getAppId());
		popParams.put("version", 1);
		HttpClient.post(MagicDialogManager.POPUP_LIST_URL, popParams,
				new PopConfigLoadCallback(magicDialogManager, resultCallback));

		// Static references to this activity; onDestroy sets them back to null.
		AdConfigHolder.activity = this;
		AutoSizeConfig.getInstance().setAutoAdaptStrategy(
				new GameAutoAdaptStrategy(this));
		AdConfigHolder.context = this;

		// Inflated with no parent. PopController attaches it, and the controller is published
		// through GameSdkHolder.config.
		View view = LayoutInflater.from(this).inflate(R.layout.pop_littlegame_layout, null);

		progressBar = view.findViewById(R.id.circle_progress_bar);
		popLeftLayout = view.findViewById(R.id.rl_pop_left);
		imageView = view.findViewById(R.id.iv_img);
		cycleText = view.findViewById(R.id.tv_cycle);
		awardText = view.findViewById(R.id.tv_littlegame_award);
		TextView shareText = view.findViewById(R.id.tv_game_share);
		TextView moregameText = view.findViewById(R.id.tv_moregame);
		TextView exitText = view.findViewById(R.id.tv_exit);
		giftText = view.findViewById(R.id.tv_getJb);

		// 创建 Animation 对象
		Animation animation01 = AnimationUtils.loadAnimation(this, R.anim.anim_round_rotate01);
		animation01.setInterpolator(new LinearInterpolator());

		Animation animation02 = AnimationUtils.loadAnimation(this, R.anim.anim_round_rotate02);
		animation02.setInterpolator(new LinearInterpolator());

		PopController controller = new PopController(view,
				new AnimationPairHolder(this, animation01, animation02));
		shareText.setOnClickListener(new CmGameInviteListener(this));
		moregameText.setOnClickListener(new CmGameMoreGameListener(this));
		// The exit listener receives animation01, the same rotation the controller's animation
		// pair uses.
		exitText.setOnClickListener(new CmGameCloseListener(this, animation01));

		// Pins the widget to the end edge, 30 px from the side and 700 px from the top.
		FrameLayout.LayoutParams parentView = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		parentView.gravity = Gravity.END;
		parentView.rightMargin = 30;
		parentView.topMargin = 700;
		controller.layoutParams = parentView;

		// The widget is shown as soon as the controller is created and can be dismissed.
		controller.showOnCreate = true;
		controller.cancelable = true;
		controller.touchListener = new CmGameTouchListener(this);

		GameSdkHolder.config = controller;

		AdConfigHolder.host = this;

		rlBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}


	@Override
	public void onDestroy() {
		// Clearing these statics stops the shared holders from pointing at a finished activity.
		super.onDestroy();

		AppConfig gameConfig = GameSdkHolder.gameConfig;
		AdConfigHolder.activity = null;
		GameSdkHolder.config = null;
		AdConfigHolder.context = null;
		AdConfigHolder.popupView = null;
		AdConfigHolder.host = null;
	}

	/**
	 * Sets both stop flags so any running loop ends after its next run. It does not post either
	 * task itself. isAdCountingDown is cleared only while fewer than ten ad seconds have passed.
	 * The parameter shadows the field, hence this.gameId, and loadMyInfo then uses the new ID.
	 */
	public void startGame(String gameName, String gameId) {
		Logger2.logDebug("cmgamesdk_Main2Activity", gameId + "----" + gameName);

		currentSecond = 0;
		totalSecond = 0;
		isTimerStopped = true;
		isAdStopped = true;

		if (adSecond < 10) {
			isAdCountingDown = false;
		}

		cycleTag = 0;
		this.gameId = gameId;
		loadMyInfo();
	}

	/**
	 * Only logs the login info it receives.
	 */
	public void onLoginInfo(String info) {
		Logger2.logDebug("cmgamesdk_Main2Activity", "onGameAccount loginInfo: " + info);

	}

	/**
	 * Adds nothing beyond the base class resume.
	 */
	@Override
	public void onResume() {
		super.onResume();

	}
}
