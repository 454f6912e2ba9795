/*
 * Shows one game's detail page and drives its trial flow from viewing through download, install
 * and opening. initView wires each view to a listener object and starts three presenter requests
 * for the game id. The presenter answers through the ListContentView callbacks, which store
 * gameData, stepData and downloadData and redraw the header, account block, reward pager and
 * bottom bar. The bottom bar's buttons are derived from whether the game is installed or its apk
 * downloaded by updateInstallState, which runs after each detail load, on resume and after a
 * finished download. startTrial picks between opening, installing and downloading; startDownload
 * runs the download in the page's scope.
 */
package com.android.youzhuan.v2.activity.gamedetail;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.base.widget.RoundedImageView;
import com.android.youzhuan.v2.activity.feedback.FeedbackDetailActivity;
import com.android.youzhuan.v2.activity.feedback.WriteFeedbackActivity;
import com.android.youzhuan.v2.dialog.common.SimpleTipDialog;
import com.android.youzhuan.v2.dialog.gamedetail.GameCannotDownloadDialog;
import com.android.youzhuan.v2.dialog.gamedetail.GameDetailReserveDialog;
import com.android.youzhuan.v2.dialog.gamedetail.TrailAwardDialog;
import com.app.core.guard.ActionGuard;
import com.android.youzhuan.v2.presenter.gamedetail.GameDetailPresenter;
import com.android.youzhuan.widgets.ChildRecyclerView;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zw.youpai.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import adapter.home.game.GameTagAdapter;
import app.cyratra.utils.DownloadUtil;
import app.data.model.ApiResult;
import app.data.model.BaseResponse2;
import app.data.model.GameDownloadData;
import app.data.model2.AccountBindInfoData;
import app.data.model2.AccountInfoData;
import app.data.model2.AppInfoData;
import app.data.model2.CollectRewardData;
import app.data.model2.CollectRewardDetailData;
import app.data.model2.GameDetailData;
import app.data.model2.GameLabelData;
import app.data.model2.GameStepExtraData;
import app.data.model2.PageInfoData;
import app.data.model2.ScheduleInfoData;
import app.data.model2.TaskInfoUtils;
import app.game.task.adapter.GameIntroPicAdapter;
import app.game.task.adapter.GameStepPagerAdapter;
import app.gamedetail.listeners.AppBarOffsetListener;
import app.gamedetail.listeners.BindStatusListener;
import app.gamedetail.listeners.CopyPackageClickListener;
import app.gamedetail.listeners.DownloadToggleClickListener;
import app.gamedetail.listeners.GameDetailFirstClickListener;
import app.gamedetail.listeners.GameDetailGuideRunnable;
import app.gamedetail.listeners.GameDetailSecondClickListener;
import app.gamedetail.listeners.GameDetailStatusListener;
import app.gamedetail.listeners.GameDetailsBackClickListener;
import app.gamedetail.listeners.GameDetailsConfirmClickListener;
import app.gamedetail.listeners.GameDetailsDialogClickListener;
import app.gamedetail.listeners.GameDetailsRefreshClickListener;
import app.gamedetail.listeners.ImageItemClickListener;
import app.gamedetail.listeners.InstallApkClickListener;
import app.gamedetail.listeners.ReceiveAwardAction;
import app.gamedetail.listeners.RefreshListener;
import app.gamedetail.listeners.TrialRulesClickListener;
import app.gamedetail.listeners.UninstallAppClickListener;
import app.net.http.AdConstants;
import app.newuser.guide.NewUserTaskGuide;
import app.ui.binding.HomeTabBinding;
import app.ui.state.list.ListContentView;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.Job;

/**
 * 游戏详情页: the game header (icon, title, intro, pictures, countdown), the bound account, the
 * reward steps in a tabbed pager and the bottom bar that downloads, installs and opens the game.
 * The game id arrives as the "adID" string extra.
 */
public final class GameDetailsV3Activity extends BaseActivity<HomeTabBinding, GameDetailPresenter>
        implements ListContentView {

    /**
     * The extra key that Launcher writes the game id under and initView reads it back from.
     */
    public static final String KEY_AD_ID = "adID";

    /**
     * Intent flags used when starting this page; 0 adds none.
     */
    public static int defaultFlag = 0;

    /**
     * The single Launcher instance; its methods are static, so calling them through this field is
     * the same as calling them through the class.
     */
    public static final Launcher Companion = new Launcher();

    /**
     * 游戏 id, as sent to every request of this page
     */
    public String gameId = "";

    /**
     * Same id as gameId, read by the award collection
     */
    public String adId = "";

    /**
     * 最近一次加载的游戏详情
     */
    public GameDetailData gameData;

    /**
     * 最近一次加载的奖励步骤
     */
    public GameStepExtraData stepData;

    /**
     * 最近一次下载检查的结果
     */
    public GameDownloadData downloadData;

    /**
     * The running apk download, or null before the first one
     */
    public Job downloadTask;

    /**
     * Whether the game intro currently shows all its lines
     */
    public boolean introsExpanded;

    /**
     * Replaced on each detail load by startCountDown and cancelled in onDestroy; null when neither
     * the start nor the end time lies ahead.
     */
    public StartEndDateCountDownTimer countDownTimer;

    /**
     * Set once the views have been set up
     */
    public boolean viewsReady;

    /**
     * Starts with no list; updateList fills it with the intro pictures, and its item taps go to
     * ImageItemClickListener.
     */
    public final GameIntroPicAdapter picAdapter = new GameIntroPicAdapter(null);

    /**
     * The game's tags in the header
     */
    public final GameTagAdapter tagAdapter = GameTagAdapterFactory.INSTANCE.invoke();

    /**
     * Forwards to Launcher.start, so a null context starts nothing.
     */
    public static void launch(Context context, String gameId) {
        Launcher.start(context, gameId);
    }

    @Override
    public HomeTabBinding createViewBinding() {
        // Inflated without a parent, then every view is looked up by id and cast to the type
        // HomeTabBinding's constructor takes at that position, so the argument order has to follow
        // that constructor exactly.
        View view = getLayoutInflater().inflate(R.layout.activity_game_details_v3, null, false);
        return new HomeTabBinding((ConstraintLayout) view,
                (AppBarLayout) view.findViewById(R.id.app_bar),
                (CollapsingToolbarLayout) view.findViewById(R.id.collapsing_toolbar),
                (Group) view.findViewById(R.id.group_account),
                (RoundedImageView) view.findViewById(R.id.iv_avatar),
                (ImageView) view.findViewById(R.id.iv_like),
                (ImageView) view.findViewById(R.id.iv_back),
                (Layer) view.findViewById(R.id.layer_top),
                (ConstraintLayout) view.findViewById(R.id.layout_header),
                (FrameLayout) view.findViewById(R.id.layout_content_frame),
                (LinearLayout) view.findViewById(R.id.layout_action_row),
                (LinearLayout) view.findViewById(R.id.layout_info_row_one),
                (ImageView) view.findViewById(R.id.iv_game_icon),
                (Layer) view.findViewById(R.id.layer_middle),
                (LinearLayout) view.findViewById(R.id.layout_info_row),
                (Layer) view.findViewById(R.id.layer_bottom),
                (ImageView) view.findViewById(R.id.iv_feedback),
                (LinearLayout) view.findViewById(R.id.layout_info_row_two),
                (TextView) view.findViewById(R.id.tv_game_title),
                (TextView) view.findViewById(R.id.tv_game_subtitle),
                (FrameLayout) view.findViewById(R.id.layout_bottom_frame),
                (TextView) view.findViewById(R.id.tv_trial_rules),
                (ConstraintLayout) view.findViewById(R.id.layout_bottom),
                (ImageView) view.findViewById(R.id.iv_account_arrow),
                (TextView) view.findViewById(R.id.tv_download),
                (ProgressBar) view.findViewById(R.id.pb_download),
                (TextView) view.findViewById(R.id.tv_open_game),
                (TabLayout) view.findViewById(R.id.tab_reward),
                (SmartRefreshLayout) view.findViewById(R.id.refresh_layout),
                (ConstraintLayout) view.findViewById(R.id.layout_content),
                (ConstraintLayout) view.findViewById(R.id.layout_footer),
                (CoordinatorLayout) view.findViewById(R.id.layout_coordinator),
                (RecyclerView) view.findViewById(R.id.rv_intro_pics),
                (RecyclerView) view.findViewById(R.id.rv_account_info),
                (ChildRecyclerView) view.findViewById(R.id.rv_child_list),
                (Toolbar) view.findViewById(R.id.toolbar),
                (ImageView) view.findViewById(R.id.iv_badge),
                (TextView) view.findViewById(R.id.tv_side),
                (TextView) view.findViewById(R.id.tv_account_name),
                (TextView) view.findViewById(R.id.tv_game_intro),
                (TextView) view.findViewById(R.id.tv_account_id),
                (TextView) view.findViewById(R.id.tv_game_status),
                (TextView) view.findViewById(R.id.tv_extra),
                (TextView) view.findViewById(R.id.tv_download_hint),
                (TextView) view.findViewById(R.id.tv_toolbar_title),
                (TextView) view.findViewById(R.id.tv_game_level),
                (TextView) view.findViewById(R.id.tv_countdown),
                (TextView) view.findViewById(R.id.tv_package_name),
                (TextView) view.findViewById(R.id.tv_intro_toggle),
                (TextView) view.findViewById(R.id.tv_duration),
                (TextView) view.findViewById(R.id.tv_reward_amount),
                (TextView) view.findViewById(R.id.tv_game_tag),
                (TextView) view.findViewById(R.id.tv_game_size),
                (TextView) view.findViewById(R.id.tv_account_status),
                (TextView) view.findViewById(R.id.tv_copy_package),
                (TextView) view.findViewById(R.id.tv_install),
                (TextView) view.findViewById(R.id.tv_uninstall),
                view.findViewById(R.id.view_divider),
                (ViewPager) view.findViewById(R.id.vp_reward));
    }

    /**
     * Returns the same binding as getBinding.
     */
    public HomeTabBinding getMBinding() {
        return getBinding();
    }

    @Override
    public GameDetailPresenter createPresenter() {
        return new GameDetailPresenter(this);
    }

    @Override
    public String getPageName() {
        return "gameDetail";
    }

    /**
     * Called once by the base when the page is created, and again by the presenter each time a
     * detail request ends; the later calls only close the loading state.
     */
    @Override
    public void initView() {
        // Second and later calls only stop the loading view and the pull-to-refresh spinner.
        // Listeners and requests are set up just once, so repeated calls never attach them twice.
        if (viewsReady) {
            hideLoading();
            getBinding().refreshLayout.finishRefresh();
            return;
        }
        viewsReady = true;
        // A missing extra becomes the empty string, so the requests below never receive null.
        String id = getIntent().getStringExtra(KEY_AD_ID);
        gameId = id == null ? "" : id;
        adId = gameId;
        HomeTabBinding binding = getBinding();
        // The binding's field names do not follow what the views do: backIcon, for one, holds the
        // like state (its selected flag), as updateList and setLoadingMore use it.
        binding.closeIcon.setOnClickListener(new GameDetailsBackClickListener(this));
        binding.backIcon.setOnClickListener(new GameDetailsConfirmClickListener(this));
        binding.shareIcon.setOnClickListener(new GameDetailsDialogClickListener(this));
        binding.labelOne.setOnClickListener(new TrialRulesClickListener(this));
        binding.footerText.setOnClickListener(new CopyPackageClickListener(this));
        binding.labelTwo.setOnClickListener(new GameDetailFirstClickListener(this));
        binding.labelThree.setOnClickListener(new GameDetailSecondClickListener(this));
        binding.hintText.setOnClickListener(new DownloadToggleClickListener(this));
        binding.labelFour.setOnClickListener(new InstallApkClickListener(this));
        binding.labelFive.setOnClickListener(new UninstallAppClickListener(this));
        binding.countText.setOnClickListener(new GameDetailsRefreshClickListener(this));
        binding.refreshLayout.setOnRefreshListener(new RefreshListener(this));
        // This button is not part of the binding and is found by id. A tap first goes through
        // ActionGuard.check, which is given the ReceiveAwardAction to run.
        binding.getRoot().findViewById(R.id.tv_receive_award).setOnClickListener(
                v -> ActionGuard.check(this, true, new ReceiveAwardAction(this)));
        // A fresh Ref.IntRef, a mutable int holder, is handed to the listener for its own use
        // across offset changes.
        binding.appBar.addOnOffsetChangedListener(new AppBarOffsetListener(new Ref.IntRef(), this));
        binding.gridView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.gridView.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new ImageItemClickListener(picAdapter, this));
        RecyclerView tagList = binding.getRoot().findViewById(R.id.rv_game_tags);
        tagList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tagList.setAdapter(tagAdapter);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        // Pairs the tabs with the pager now; setRefreshing pairs them again after it puts in a new
        // adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Progress is counted in percent, matching the 0 to 100 values onProgress writes.
        binding.progressBar.setMax(100);
        // Progress, hint, open, install and uninstall all start hidden, so at first only the
        // download entry (labelTwo) can show; updateInstallState sets the real state once the
        // detail has loaded.
        binding.progressBar.setVisibility(View.GONE);
        binding.hintText.setVisibility(View.GONE);
        binding.labelThree.setVisibility(View.GONE);
        binding.labelFour.setVisibility(View.GONE);
        binding.labelFive.setVisibility(View.GONE);
        // noteText gets the same title as titleText in updateList, but starts fully transparent.
        binding.noteText.setAlpha(0f);
        // All three requests are fired together and the callbacks below must not rely on their
        // order. setFooter, for one, treats a gameData that has not loaded yet as having no bound
        // account.
        getPresenter().gameBind(gameId);
        getPresenter().getGameDetail(gameId, false);
        getPresenter().getDetailPopup(gameId);
    }

    /**
     * Called by the presenter before the first detail request: shows the loading state.
     */
    @Override
    public void initData() {
        // The later initView calls are what hide this loading state again.
        showLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The game may have been installed or removed while this page was in the background.
        updateInstallState();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer ticks and writes to views once the page is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    // ---------------- ListContentView ----------------

    /**
     * The detail finished loading: fills the header, the account block and the bottom bar.
     */
    @Override
    public void updateList(ApiResult<GameDetailData> result) {
        // Stopped before the checks so a failed pull-to-refresh does not keep spinning.
        getBinding().refreshLayout.finishRefresh();
        // On a failure or empty data the previous gameData and views stay as they were.
        if (result == null || !result.isOk() || result.getData() == null) {
            return;
        }
        gameData = result.getData();
        getPresenter().setLoaded(true);
        HomeTabBinding binding = getBinding();
        ScheduleInfoData schedule = gameData.getSchedule_info();
        PageInfoData pageInfo = gameData.getPage_info();
        AppInfoData appInfo = gameData.getApp_info();
        if (schedule != null) {
            binding.titleText.setText(schedule.getGame_title());
            binding.noteText.setText(schedule.getGame_title());
            binding.subtitleText.setText(schedule.getMerchant_title());
            binding.statusText.setText(schedule.getStatus_text());
            binding.tagText.setText(schedule.getGame_meta_type_text());
            binding.timeText.setText(schedule.getDurationDate());
            String amount = schedule.getExpected_reward_amount();
            // The ternary covers the whole concatenation: amount "12" with unit "元" shows "12元",
            // amount "12" with no unit shows "12", and a null amount shows "" even when a unit
            // exists.
            binding.priceText.setText(amount == null ? "" : amount
                    + (schedule.getExpected_reward_unit() == null ? "" : schedule.getExpected_reward_unit()));
            Integer like = schedule.is_like();
            // Only a value of 1 counts as liked; null or any other value leaves the icon
            // unselected.
            binding.backIcon.setSelected(like != null && like == 1);
            // The countdown restarts from the fresh schedule on every load.
            startCountDown(schedule);
        }
        if (pageInfo != null) {
            Glide.with(this).load(pageInfo.getGame_icon()).into(binding.icon);
            binding.typeText.setText(pageInfo.getGame_intro_text());
            List<String> images = pageInfo.getGame_intro_images();
            picAdapter.setList(images);
            // The picture row is hidden when there are no intro pictures, whether the list is null
            // or empty.
            binding.gridView.setVisibility(images == null || images.isEmpty() ? View.GONE : View.VISIBLE);
            // Passing true folds the intro to 3 lines, so every load starts with the intro folded.
            updateIntros(true);
        }
        List<GameLabelData> labels = TaskInfoUtils.labelList(gameData);
        tagAdapter.setList(labels);
        // The tag row follows the same rule as the picture row: hidden when there are no labels.
        binding.getRoot().findViewById(R.id.rv_game_tags).setVisibility(labels == null || labels.isEmpty() ? View.GONE : View.VISIBLE);
        if (appInfo != null) {
            binding.codeText.setText(appInfo.getApp_pkg_name());
            binding.scoreText.setText(appInfo.getApp_pkg_size());
        }
        // The account block is drawn before the bottom bar because updateInstallState needs the
        // gameData stored above.
        bindAccount(gameData.getAccount_info());
        updateInstallState();
    }

    /**
     * The reward steps finished loading: one pager page per reward type.
     */
    @Override
    public void setRefreshing(GameStepExtraData data, boolean canPlay) {
        // A null result keeps the previous pager and stepData.
        if (data == null) {
            return;
        }
        stepData = data;
        HomeTabBinding binding = getBinding();
        // A new adapter is built for each result, so the pages always match the latest steps for
        // this gameId.
        binding.viewPager.setAdapter(new GameStepPagerAdapter(getSupportFragmentManager(), data, gameId));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Tabs show only when there are two or more pages; with a single reward type the pager
        // stands alone.
        binding.tabLayout.setVisibility(binding.viewPager.getAdapter().getCount() > 1 ? View.VISIBLE : View.GONE);
        // A closed game shows the closed text; an open one leaves levelText as it was.
        if (data.isClose()) {
            binding.levelText.setText(getString(R.string.w6_game_closed));
        }
        // The new-user guide that opened the game list goes on here once the steps are laid out.
        if (NewUserTaskGuide.gameListOpened && NewUserTaskGuide.guideScale >= 2f) {
            // Posted so the guide runs after the pending layout pass has placed the views it
            // points at.
            binding.getRoot().post(new GameDetailGuideRunnable(this));
        }
        // A refresh made right after leaving the paused state carries on with the trial.
        if (canPlay && downloadData != null) {
            checkDownloadTip();
        }
    }

    /**
     * Result of the bind request: without a bound account, the device id decides what is shown.
     */
    @Override
    public void setFooter(BaseResponse2 response) {
        // gameData may not have loaded yet; in that case the account counts as not bound.
        AccountInfoData account = gameData == null ? null : gameData.getAccount_info();
        if (account == null || !account.isBind()) {
            // The response itself is not read; only the stored account state decides whether the
            // device id check runs.
            getPresenter().getDeviceIdStatus(new BindStatusListener(this));
        }
    }

    /**
     * Result of the download check: a status of 0 lets the trial go on after the device id check.
     */
    @Override
    public void setStatus(GameDownloadData data, boolean isDownload) {
        if (data == null) {
            return;
        }
        downloadData = data;
        // The download button text changes only when the server sends a non-empty message.
        if (!TextUtils.isEmpty(data.getButton_message())) {
            getBinding().labelTwo.setText(data.getButton_message());
        }
        // Status 0 goes on to the device id check. Any other status shows its message in a tip
        // dialog, or nothing when the message is empty.
        if (data.getStatus() == 0) {
            getPresenter().getDeviceIdStatus(new GameDetailStatusListener(this));
        } else if (!TextUtils.isEmpty(data.getMessage())) {
            SimpleTipDialog.Companion.newInstance(data.getMessage(), null, null)
                    .show(getSupportFragmentManager(), "SimpleTipDialog");
        }
    }

    /**
     * Result of the like toggle: on success the like icon flips.
     */
    @Override
    public void setLoadingMore(boolean success) {
        ImageView likeIcon = getBinding().backIcon;
        // Re-enabled on both outcomes, so a failed toggle leaves the icon usable but unchanged.
        likeIcon.setEnabled(true);
        if (success) {
            // The icon flips locally instead of reloading the detail, and the toast follows the
            // new state.
            likeIcon.setSelected(!likeIcon.isSelected());
            showToast(getString(likeIcon.isSelected() ? R.string.w6_like_added : R.string.w6_like_removed), null);
        }
    }

    /**
     * Result of the feedback check: an existing feedback opens its detail, otherwise a new one is
     * written for this game.
     */
    @Override
    public void setCount(Integer feedbackId) {
        // Null, 0 or a negative id all mean no feedback exists yet.
        if (feedbackId != null && feedbackId > 0) {
            FeedbackDetailActivity.start(this, String.valueOf(feedbackId));
        } else {
            Intent intent = new Intent(this, WriteFeedbackActivity.class);
            // The whole current detail is passed as JSON; if the detail never loaded, Gson writes
            // the text null.
            intent.putExtra("game_data", new Gson().toJson(gameData));
            startActivity(intent);
        }
    }

    /**
     * Result of the award collection: shows what was earned and reloads the page.
     */
    @Override
    public void updateHeader(ApiResult<CollectRewardData> result) {
        // A null result is ignored entirely, without any toast.
        if (result == null) {
            return;
        }
        if (result.isOk()) {
            CollectRewardData data = result.getData();
            CollectRewardDetailData reward = data == null ? null : data.getReward();
            String notice = reward == null ? null : reward.getNotice_content();
            // Falls back to the generic received text when the reward carries no notice.
            showToast(TextUtils.isEmpty(notice) ? getString(R.string.w6_award_received) : notice, null);
            // The award dialog appears only when there is data to put in it, passed as JSON under
            // "award".
            if (data != null) {
                TrailAwardDialog dialog = new TrailAwardDialog();
                Bundle args = new Bundle();
                args.putString("award", new Gson().toJson(data));
                dialog.setArguments(args);
                dialog.show(getSupportFragmentManager(), "TrailAwardDialog");
            }
            // Reloads the detail so the header and steps reflect the award; the answer comes back
            // through updateList.
            getPresenter().getGameDetail(gameId, false);
        } else {
            // showToast drops an empty message, so a failure without msg shows nothing.
            showToast(result.getMsg(), null);
        }
    }

    /**
     * The game's popup layer: its image in the reserve dialog, which opens the link when tapped.
     */
    @Override
    public void showPopup(String imgUrl, String url) {
        GameDetailReserveDialog dialog = new GameDetailReserveDialog();
        Bundle args = new Bundle();
        // The dialog reads the image and link from these two argument keys.
        args.putString("img", imgUrl);
        args.putString("url", url);
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "GameDetailReserveDialog");
    }

    @Override
    public void clearList() {
        // Clears the pager's pages; the tabs paired with it lose theirs as well.
        getBinding().viewPager.setAdapter(null);
    }

    @Override
    public void showToast(String message, String title) {
        // Empty messages are dropped. With a title the toast reads title:message, so "Error" and
        // "timeout" give "Error:timeout".
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(this, TextUtils.isEmpty(title) ? message : title + ":" + message, Toast.LENGTH_SHORT).show();
    }

    // ---------------- actions used by the listeners ----------------

    /**
     * Starts the trial: an installed game is opened, an already downloaded one is installed,
     * otherwise the apk download starts.
     */
    public void startTrial() {
        // Null until the detail with app info has loaded; isInstalled then answers false.
        String pkg = packageName();
        if (isInstalled(pkg)) {
            // Clicks the open button so the trial takes the same path as a user tap, through that
            // button's listener.
            getBinding().labelThree.performClick();
        } else if (isApkDownloaded() && (downloadTask == null || downloadTask.isCompleted())) {
            getBinding().labelFour.performClick();
        } else {
            startDownload();
        }
    }

    /**
     * Shows the download tip of the last check when there is one, then goes on with the trial.
     */
    public void checkDownloadTip() {
        // A tip is shown only when the last check sent a non-empty one; startTrial runs either
        // way.
        String tip = downloadData == null ? null : downloadData.getDown_message();
        if (!TextUtils.isEmpty(tip)) {
            showToast(tip, null);
        }
        startTrial();
    }

    /**
     * Downloads the game apk, showing the progress on the bottom bar.
     */
    public void startDownload() {
        String url = downloadUrl();
        // Without a download address nothing starts and the user gets the no-address toast.
        if (TextUtils.isEmpty(url)) {
            showToast(getString(R.string.w6_no_download_url), null);
            return;
        }
        // The game does not run on a phone whose system is newer than its maximum.
        if (!TaskInfoUtils.allowDownload(gameData)) {
            // The page stays as it is; only the dialog is shown.
            new GameCannotDownloadDialog().show(getSupportFragmentManager(), "GameCannotDownloadDialog");
            return;
        }
        HomeTabBinding binding = getBinding();
        // The download button makes way for the progress bar and the percent hint while the job
        // runs.
        binding.labelTwo.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.hintText.setVisibility(View.VISIBLE);
        binding.hintText.setText(getString(R.string.w6_downloading));
        // The returned Job is kept so startTrial and updateInstallState can tell whether a
        // download is still running; it runs in the page's lifeScope.
        downloadTask = DownloadUtil.INSTANCE.downloadWithScope(getLifeScope(), this, url, new DownloadUtil.DownloadCallback() {
            @Override
            public void onStart() {
                // Each new download starts the bar from zero.
                getBinding().progressBar.setProgress(0);
            }

            @Override
            public void onProgress(int percent) {
                getBinding().progressBar.setProgress(percent);
                // The hint mirrors the bar as text, so 42 shows "42%".
                getBinding().hintText.setText(percent + "%");
            }

            @Override
            public void onSuccess(String apkPath) {
                getBinding().progressBar.setVisibility(View.GONE);
                getBinding().hintText.setVisibility(View.GONE);
                // The download is reported first and the bottom bar refreshed, then the install
                // button's click is run directly to start installing.
                getPresenter().reportUserLog(gameId, "download");
                updateInstallState();
                getBinding().labelFour.performClick();
            }

            @Override
            public void onError(String message, Throwable error) {
                getBinding().progressBar.setVisibility(View.GONE);
                // The bar hides but the hint stays visible with the resume text; the hint has
                // DownloadToggleClickListener, so tapping it is the way to go on.
                getBinding().hintText.setText(getString(R.string.w6_download_resume));
                showToast(message, null);
            }
        });
    }

    /**
     * The user asked to remove the game: the open and uninstall buttons go away.
     */
    public void onUninstallRequested() {
        // Hides only the open and uninstall buttons; the download entry is not shown here, and
        // onResume's updateInstallState later sets the bar from the real install state.
        getBinding().labelThree.setVisibility(View.GONE);
        getBinding().labelFive.setVisibility(View.GONE);
    }

    /**
     * Folds the intro when it is expanded (or when asked to fold), unfolds it otherwise.
     *
     * @param expanded the intro's state before the change
     */
    public void updateIntros(boolean expanded) {
        // The flag is the inverse of the argument: true gives folded (3 lines, unfold text), and
        // false gives all lines with the fold text. Passing the current introsExpanded therefore
        // toggles it.
        introsExpanded = !expanded;
        TextView intro = getBinding().typeText;
        intro.setMaxLines(introsExpanded ? Integer.MAX_VALUE : 3);
        getBinding().countText.setText(getString(introsExpanded ? R.string.w6_intro_fold : R.string.w6_intro_unfold));
    }

    // ---------------- helpers ----------------

    private void bindAccount(AccountInfoData account) {
        HomeTabBinding binding = getBinding();
        // A null account leaves the whole block as it was.
        if (account == null) {
            return;
        }
        binding.rankText.setText(account.getStatus_text());
        binding.rankText.setVisibility(View.VISIBLE);
        binding.nameText.setText(account.getStatus_notice());
        // The list view is hidden and the bind info is shown as text lines in dateText instead.
        binding.listView.setVisibility(View.GONE);
        List<AccountBindInfoData> info = account.getInfo();
        if (info != null && !info.isEmpty()) {
            StringBuilder text = new StringBuilder();
            for (AccountBindInfoData item : info) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                // Each entry becomes title:value, with missing parts left empty, so Server/1 and
                // Role/null give "Server:1\nRole:".
                text.append(item.getTitle() == null ? "" : item.getTitle()).append(':')
                        .append(item.getValue() == null ? "" : item.getValue());
            }
            binding.dateText.setText(text);
        }
    }

    private void startCountDown(ScheduleInfoData schedule) {
        // The old timer is cancelled first so two countdowns never write to the same view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        long now = System.currentTimeMillis();
        // Both times are parsed as yyyy-MM-dd HH:mm:ss in the device's locale and time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date begin = schedule.getBegin_at() == null ? null : dateFormat.parse(schedule.getBegin_at());
            Date end = schedule.getEnd_at() == null ? null : dateFormat.parse(schedule.getEnd_at());
            // A start time still ahead counts down to the start; otherwise an end time still ahead
            // counts down to the end. A begin time 10 minutes away gives 600000 ms.
            if (begin != null && begin.getTime() > now) {
                countDownTimer = new StartEndDateCountDownTimer(this, getString(R.string.w6_until_start), begin.getTime() - now);
            } else if (end != null && end.getTime() > now) {
                countDownTimer = new StartEndDateCountDownTimer(this, getString(R.string.w6_until_end), end.getTime() - now);
            }
        } catch (Exception e) {
            // Any failure, a bad date string included, means no countdown.
            countDownTimer = null;
        }
        if (countDownTimer != null) {
            countDownTimer.start();
        } else {
            // With no timer the countdown text is cleared, so a stale countdown from an earlier
            // load does not stay on screen.
            getBinding().detailText.setText("");
        }
    }

    private void updateInstallState() {
        if (gameData == null) {
            return;
        }
        boolean installed = isInstalled(packageName());
        // Downloaded only when not installed and no download job is still running.
        boolean downloaded = !installed && isApkDownloaded() && (downloadTask == null || downloadTask.isCompleted());
        HomeTabBinding binding = getBinding();
        binding.labelThree.setVisibility(installed ? View.VISIBLE : View.GONE);
        binding.labelFive.setVisibility(installed ? View.VISIBLE : View.GONE);
        binding.labelFour.setVisibility(downloaded ? View.VISIBLE : View.GONE);
        // The download entry shows only when the game is neither installed nor ready to install,
        // so exactly one of download, install, or open with uninstall is offered.
        binding.labelTwo.setVisibility(installed || downloaded ? View.GONE : View.VISIBLE);
    }

    /**
     * Whether the game's apk is already downloaded. Where its path can't be made, the error shows as the
     * presenter's requests show theirs (a toast) and the apk counts as not downloaded.
     */
    private boolean isApkDownloaded() {
        try {
            return DownloadUtil.INSTANCE.isApkDownloaded(this, downloadUrl());
        } catch (Exception e) {
            AdConstants.ON_ERROR.invoke(e);
            return false;
        }
    }

    /**
     * Null when the detail or its app info has not loaded.
     */
    private String packageName() {
        AppInfoData appInfo = gameData == null ? null : gameData.getApp_info();
        return appInfo == null ? null : appInfo.getApp_pkg_name();
    }

    private String downloadUrl() {
        AppInfoData appInfo = gameData == null ? null : gameData.getApp_info();
        return appInfo == null ? null : appInfo.getApp_download_url();
    }

    private boolean isInstalled(String pkg) {
        if (TextUtils.isEmpty(pkg)) {
            return false;
        }
        try {
            // Flags 0 asks for the basic package info; a package that is not installed throws
            // NameNotFoundException, which becomes false.
            getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Static starters, reachable from Java as GameDetailsV3Activity.Launcher.start(...) and from
     * Kotlin-style callers as GameDetailsV3Activity.Companion.start(...).
     */
    public static final class Launcher {

        public static void start(Context context, String gameId) {
            // A null context starts nothing.
            if (context == null) {
                return;
            }
            Intent intent = new Intent(context, GameDetailsV3Activity.class);
            intent.putExtra(KEY_AD_ID, gameId);
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Any flags set in defaultFlag are added on top of the flag above.
            if (defaultFlag != 0) {
                intent.addFlags(defaultFlag);
            }
            context.startActivity(intent);
        }

        /**
         * Same as start; kept for the callers that forward to the page from a list.
         */
        public static void forward(Context context, String gameId) {
            // Behaves exactly like start.
            start(context, gameId);
        }
    }
}
