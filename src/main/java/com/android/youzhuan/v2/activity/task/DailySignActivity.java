/*
 * Drives the daily sign-in page. It inflates the layout into a CalendarPageBinding, wires clicks,
 * pull-to-refresh, month changes and the reminder switch to listener objects that are each given
 * this activity, and hands data requests to DailySignPresenter. The presenter answers through the
 * DailySignView callbacks here, which draw the monthly sign marks, the two scrolling rows of
 * signed users, the sign button state, and the reward toasts and dialog. Every method reads views
 * through getBinding(), so all of them depend on createViewBinding having produced a
 * CalendarPageBinding. EventBus subscriptions bring in video-watch results and reminder
 * confirmations.
 */
package com.android.youzhuan.v2.activity.task;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.base.base.BasePresenter;
import com.android.youzhuan.base.widget.AspectRatioImageView;
import com.android.youzhuan.v2.dialog.task.DailySignSuccessAdDialog;
import com.android.youzhuan.v2.presenter.task.DailySignPresenter;
import com.android.youzhuan.widgets.MarqueeRecyclerView;
import com.android.youzhuan.widgets.TriangleView;
import app.cyratra.utils.AdManager;
import app.cyratra.utils.NativeAdLoadListener;
import app.device.identity.DateFormats;
import sdk.core.main.util.LogUtil;
import app.data.model2.SignCalendarResultData;
import app.data.model2.TaskRewardData;
import app.data.model2.SignedUserLogData;
import app.share.model.ShareConfirmEvent;
import com.android.youzhuan.share.model.AdWatched;
import app.data.model.ApiResult;
import app.ui.binding.CalendarPageBinding;
import app.net.http.AdConstants;
import app.task.listener.BackClickListener;
import app.task.listener.DatePickListener;
import app.task.listener.DialogViewBinder;
import app.task.listener.SignCheckedListener;
import app.task.listener.RulesClickListener;
import app.task.listener.CalendarToggleListener;
import app.task.listener.SignClickListener;
import app.task.listener.MonthChangeListener;
import app.task.listener.CalendarSelectListener;
import app.task.adapter.AvatarFrameListAdapter;
import com.app.client.ui.contract.task.DailySignView;
import com.app.client.ui.presenter.task.LoadSignInfoTask;
import com.app.client.ui.presenter.task.VideoRewardTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.common.util.ext.KotlinExt;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.rxjava.rxlife.RxLifeScope;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zw.youpai.R;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import lib.android.common.ui.toolkit.ext.ViewExt;

import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class DailySignActivity extends BaseActivity
        implements DailySignView {
    /**
     * Month-and-year picker, built by CalendarConfigFactory on the first getValue and reused after
     * that; read it through getCustomLunar().
     */
    public final Lazy customLunar = KotlinExt.lazy(new CalendarConfigFactory());
    /**
     * Adapter for the first scrolling row of signed users; showSignRows gives it the even-position
     * rows.
     */
    public final Lazy leftRowAdapter = KotlinExt.lazy(LeftRowAdapterFactory.INSTANCE);
    /**
     * Adapter for the second scrolling row; showSignRows gives it the odd-position rows, which may
     * be a null list.
     */
    public final Lazy rightRowAdapter = KotlinExt.lazy(RightRowAdapterFactory.INSTANCE);

    /**
     * 是否忽略签到提醒开关回调
     */
    public boolean ignoreRemindChange;

    /**
     * 当前选中日期
     */
    public Calendar selectedDate;

    /**
     * Inflates the page with no parent and looks up each required child in turn. The labeled block
     * is left at the first lookup that returns null, and id still holds that view's resource id,
     * so the thrown NullPointerException names the missing view.
     */
    @Override
    public ViewBinding createViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.fragment_daily_sign, null, false);
        // 逐个查找必需的控件，缺失时抛出异常
        int id;
        missingId:
        {
            id = R.id.btn_rule;
            TextView btnRule = (TextView) view.findViewById(id);
            if (btnRule == null) {
                break missingId;
            }
            id = R.id.btn_sign;
            TextView btnSign = (TextView) view.findViewById(id);
            if (btnSign == null) {
                break missingId;
            }
            id = R.id.calendar_header_image;
            AspectRatioImageView calendarHeaderImage = (AspectRatioImageView) view.findViewById(id);
            if (calendarHeaderImage == null) {
                break missingId;
            }
            id = R.id.calendar_sign;
            CalendarView calendarSign = (CalendarView) view.findViewById(id);
            if (calendarSign == null) {
                break missingId;
            }
            id = R.id.continue_day_sum;
            TextView continueDaySum = (TextView) view.findViewById(id);
            if (continueDaySum == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) view.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.layer_select_month;
            Layer layerSelectMonth = (Layer) view.findViewById(id);
            if (layerSelectMonth == null) {
                break missingId;
            }
            id = R.id.layout_calenadr;
            LinearLayout layoutCalendar = (LinearLayout) view.findViewById(id);
            if (layoutCalendar == null) {
                break missingId;
            }
            id = R.id.layout_continues_day;
            LinearLayout layoutContinuesDay = (LinearLayout) view.findViewById(id);
            if (layoutContinuesDay == null) {
                break missingId;
            }
            id = R.id.month_spinner;
            TriangleView monthSpinner = (TriangleView) view.findViewById(id);
            if (monthSpinner == null) {
                break missingId;
            }
            // No lookup here: the inflated root itself is the refresh layout, passed twice below,
            // as the root and as the refresh view. The cast throws ClassCastException if the
            // layout root is another type.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view;
            id = R.id.signed_user_recycler;
            MarqueeRecyclerView signedUserRecycler = (MarqueeRecyclerView) view.findViewById(id);
            if (signedUserRecycler == null) {
                break missingId;
            }
            id = R.id.signed_user_recycler2;
            MarqueeRecyclerView signedUserRecycler2 = (MarqueeRecyclerView) view.findViewById(id);
            if (signedUserRecycler2 == null) {
                break missingId;
            }
            id = R.id.statusbar_holder;
            View statusbarHolder = view.findViewById(id);
            if (statusbarHolder == null) {
                break missingId;
            }
            id = R.id.switch_sign_remind;
            SwitchCompat switchSignRemind = (SwitchCompat) view.findViewById(id);
            if (switchSignRemind == null) {
                break missingId;
            }
            id = R.id.tv1;
            TextView tv1 = (TextView) view.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }
            id = R.id.tv2;
            TextView tv2 = (TextView) view.findViewById(id);
            if (tv2 == null) {
                break missingId;
            }
            id = R.id.tv_selected_month;
            TextView tvSelectedMonth = (TextView) view.findViewById(id);
            if (tvSelectedMonth == null) {
                break missingId;
            }
            id = R.id.tv_selected_year;
            TextView tvSelectedYear = (TextView) view.findViewById(id);
            if (tvSelectedYear == null) {
                break missingId;
            }
            CalendarPageBinding inflate = new CalendarPageBinding(refreshLayout, btnRule, btnSign,
                    calendarHeaderImage, calendarSign, continueDaySum, ivBack, layerSelectMonth,
                    layoutCalendar, layoutContinuesDay, monthSpinner, refreshLayout, signedUserRecycler,
                    signedUserRecycler2, statusbarHolder, switchSignRemind, tv1, tv2,
                    tvSelectedMonth, tvSelectedYear);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
            return inflate;
        }
        // Reached only through a break, so id is the first id whose lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean isFullScreenEnabled() {
        return true;
    }

    @Override
    public String getPageName() {
        return "daily_sign";
    }

    @Override
    public BasePresenter createPresenter() {
        // The presenter gets this activity as its view, and its results come back through the
        // DailySignView methods below.
        return new DailySignPresenter(this);
    }

    @Override
    public void initView() {
        setFullScreen(false);

        ((CalendarPageBinding) getBinding()).iconImage.setOnClickListener(new BackClickListener(this));
        ((CalendarPageBinding) getBinding()).layerGroup.setOnClickListener(new CalendarToggleListener(this));

        // Registers the first marquee row as a lifecycle observer. Both rows scroll horizontally,
        // the first at a speed of 3 dp and the second at 2 dp, so they move at different rates.
        getLifecycle().addObserver(((CalendarPageBinding) getBinding()).marqueeList);
        ((CalendarPageBinding) getBinding()).marqueeList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ((CalendarPageBinding) getBinding()).secondMarqueeList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ((CalendarPageBinding) getBinding()).marqueeList.setSpeed(ViewExt.dp2px(3.0F));
        ((CalendarPageBinding) getBinding()).secondMarqueeList.setSpeed(ViewExt.dp2px(2.0F));
        ((CalendarPageBinding) getBinding()).marqueeList.setAdapter((AvatarFrameListAdapter) leftRowAdapter.getValue());
        ((CalendarPageBinding) getBinding()).secondMarqueeList.setAdapter((AvatarFrameListAdapter) rightRowAdapter.getValue());

        ((CalendarPageBinding) getBinding()).subtitleText.setOnClickListener(new SignClickListener(this));

        ((CalendarPageBinding) getBinding()).contentRefresh.setOnRefreshListener(new CalendarSelectListener(this));
        ((CalendarPageBinding) getBinding()).calendarView.setOnMonthChangeListener(new MonthChangeListener(this));
        // Starts the first sign-info load in the presenter's lifecycle scope. If the presenter has
        // no view, or the view has no scope, nothing is loaded and no error is raised.
        DailySignPresenter presenter = (DailySignPresenter) getPresenter();
        DailySignView view = (DailySignView) presenter.getView();
        if (view != null) {
            RxLifeScope launcher = view.getLifeScope();
            if (launcher != null) {
                RxLifeScope.launch$default(launcher, new LoadSignInfoTask(presenter, null), AdConstants.DEFAULT,
                        null, null, 12);
            }
        }

        // 加载横幅广告
        Context context = getContext();
        // The banner request is skipped when there is no context.
        if (context != null) {
            // Drops the ad view kept in the shared weak reference from an earlier load.
            WeakReference<View> reference = AdManager.adViewRef;
            if (reference != null) {
                reference.clear();
            }
            // Asks for one express banner with deep links allowed, at an accepted size of 300 by
            // 200.
            AdSlot slot = new AdSlot.Builder().setCodeId("YOUR_AD_CODE_ID").setSupportDeepLink(true).setAdCount(1)
                    .setExpressViewAcceptedSize(300.0F, 200.0F).build();
            LogUtil.i("adSlot Ok");
            // The loader is kept statically in AdManager and created only when it is first needed,
            // from the application context rather than this activity.
            if (AdManager.adNative == null) {
                AdManager.adNative = TTAdSdk.getAdManager().createAdNative(context.getApplicationContext());
            }
            TTAdNative adNative = AdManager.adNative;
            if (adNative != null) {
                // Results go to a new NativeAdLoadListener, and nothing here waits for them.
                adNative.loadBannerExpressAd(slot, new NativeAdLoadListener());
            }
        }
        // Runs after all listeners are attached. It records today's month as selectedDate and
        // requests that month's marks, so the page opens on the current month.
        showCalendarMonth(Calendar.getInstance()); // 显示本月
    }

    /**
     * 显示指定月份
     *
     * @param calendar 日历對像
     */
    public final void showCalendarMonth(Calendar calendar) {
        // Recorded first, so selectedDate follows the month passed here.
        selectedDate = calendar;
        int year = calendar.get(Calendar.YEAR);
        // java.util.Calendar counts months from 0, while the label and the calendar view use 1 to
        // 12, so a Calendar at month index 2 shows 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        ((CalendarPageBinding) getBinding()).rightText.setText(String.valueOf(month));
        ((CalendarPageBinding) getBinding()).leftText.setText("月/" + year + "年");
        ((CalendarPageBinding) getBinding()).calendarView.scrollToCalendar(year, month, day);

        // 请求该月签到数据
        DailySignPresenter presenter = (DailySignPresenter) getPresenter();
        // The presenter key is the year and the two-digit month joined by a dash, for example
        // yyyy-03 for that same Calendar; the day is ignored.
        String yearMonthString = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(yearMonthString, "monthFormatter().format(calendar.time)");
        presenter.getMonthSignCalendar(yearMonthString);
    }

    /**
     * Draws the page from one sign-info answer, and a null answer still runs: it gives 0
     * continuous days, an unchecked switch, a disabled button reading 签到成功 and no marks. The
     * button is enabled only when today_is_sign is 0, and the switch is checked only when
     * is_remind is 2. The switch is set before this call attaches its SignCheckedListener, so that
     * setChecked does not reach the new listener.
     */
    @Override
    public void bindSignInfo(SignCalendarResultData signInfo) {
        // 设置背景图和顶部颜色
        Glide.with(((CalendarPageBinding) getBinding()).bannerImage)
                .load(signInfo == null ? null : signInfo.getBg_img())
                .into(((CalendarPageBinding) getBinding()).bannerImage);
        try {
            // Color.parseColor throws on a null or malformed string, and the catch leaves the
            // background as it was.
            int color = Color.parseColor(signInfo == null ? null : signInfo.getBg_color());
            ((CalendarPageBinding) getBinding()).rootLayout.setBackgroundColor(color);
        } catch (Exception ignored) {

        }

        // 设置说明
        ((CalendarPageBinding) getBinding()).titleText.setOnClickListener(new RulesClickListener(signInfo, this));
        ((CalendarPageBinding) getBinding()).subtitleText.setVisibility(View.VISIBLE);
        ((CalendarPageBinding) getBinding()).dateText.setText(String.valueOf(signInfo == null ? 0 : signInfo.getContinue_sign_num()));
        ((CalendarPageBinding) getBinding()).switchToggle.setVisibility(View.VISIBLE);
        ((CalendarPageBinding) getBinding()).switchToggle.setChecked(signInfo != null && signInfo.is_remind() == 2);
        ((CalendarPageBinding) getBinding()).switchToggle.setOnCheckedChangeListener(new SignCheckedListener(this));

        // 设置立即签到按钮
        boolean canSign = signInfo != null && signInfo.getToday_is_sign() == 0;
        ((CalendarPageBinding) getBinding()).subtitleText.setEnabled(canSign);
        ((CalendarPageBinding) getBinding()).subtitleText.setText(canSign ? "立即签到" : "签到成功");

        // 设置已签到日历图
        Map<String, com.haibin.calendarview.Calendar> map = new LinkedHashMap<>();
        // 更新标记
        if (signInfo != null && signInfo.getList() != null) {
            // Each entry is a day string parsed with DateFormats.dayFormat(). A string that fails
            // to parse is rethrown unchanged through rethrow, which ends the binding before
            // setSchemeDate runs.
            for (String next : signInfo.getList()) {
                Calendar calendar = Calendar.getInstance();
                try {
                    calendar.setTime(DateFormats.dayFormat().parse(next));
                } catch (ParseException e) {
                    throw rethrow(e);
                }

                com.haibin.calendarview.Calendar calender = new com.haibin.calendarview.Calendar();
                calender.setYear(calendar.get(Calendar.YEAR));
                // Converts the 0-based java.util.Calendar month to the 1-based month of the
                // calendar view's day type.
                calender.setMonth(calendar.get(Calendar.MONTH) + 1);
                calender.setDay(calendar.get(Calendar.DATE));
                // Every signed day gets the same fixed scheme color and scheme text, on an empty
                // scheme list.
                calender.setSchemeColor(-12526811);
                calender.setSchemes(new ArrayList<>());
                calender.setScheme("123");

                // Keyed by the day's toString, so a date listed twice is marked once with its
                // first entry; LinkedHashMap keeps the list's order.
                if (!map.containsKey(calender.toString())) {
                    String key = calender.toString();
                    Intrinsics.checkNotNullExpressionValue(key, "calendar.toString()");
                    map.put(key, calender);
                }
            }
        }

        ((CalendarPageBinding) getBinding()).calendarView.setSchemeDate(map);
    }

    /**
     * Splits the signed-user rows by position into two marquee lists and repeats each list. A null
     * input returns early and leaves both rows as they were.
     */
    @Override
    public void showSignRows(List<SignedUserLogData> rows) {
        if (rows == null) {
            return;
        }

        List<SignedUserLogData> evenRows = null;
        List<SignedUserLogData> oddRows = null;

        for (int position = 0; position < rows.size(); position++) {
            SignedUserLogData row = rows.get(position);

            // Positions 0, 2, 4 go to the first row and 1, 3, 5 to the second. Each list is
            // created only when it gets its first item, so a one-item input leaves the second list
            // null.
            if (position % 2 == 0) {
                if (evenRows == null) {
                    evenRows = new ArrayList<>();
                }
                evenRows.add(row);
            } else {
                if (oddRows == null) {
                    oddRows = new ArrayList<>();
                }
                oddRows.add(row);
            }
        }

        List<SignedUserLogData> evenRows1 = null;
        if (evenRows == null) {
            evenRows1 = null;
        } else {
            // Copied into a mutable list because the loop below appends to it.
            evenRows1 = CollectionsKt.toMutableList(evenRows);
        }
        int i = 0;
        // The body runs four times, with i going from 1 to 4 and the loop leaving once i passes 3.
        // Each pass appends the list to itself, doubling it: 2 items become 4, 8, 16 and then 32,
        // which is 16 copies in the original order.
        while (true) {
            i++;
            if (evenRows1 != null) {
                evenRows1.addAll(evenRows1);
            }
            if (i <= 3) continue;
            else break;
        }

        List<SignedUserLogData> oddRows1 = null;
        if (oddRows == null) {
            oddRows1 = null;
        } else {
            oddRows1 = CollectionsKt.toMutableList(oddRows);
        }
        int i2 = 0;
        // The same fourfold doubling for the odd-position list, so one row becomes 16, while a
        // null list stays null.
        while (true) {
            i2++;
            if (oddRows1 != null) {
                oddRows1.addAll(oddRows1);
            }
            if (i2 <= 3) continue;
            else break;
        }

        ((AvatarFrameListAdapter) this.leftRowAdapter.getValue()).setList(evenRows1);
        ((AvatarFrameListAdapter) this.rightRowAdapter.getValue()).setList(oddRows1);
    }

    /**
     * Builds a toast that lists the rewards in the sign answer, then opens
     * DailySignSuccessAdDialog with that answer.
     */
    @Override
    public void onSignSuccess(ApiResult<TaskRewardData> result) {
        Intrinsics.checkNotNullParameter(result, "result");

        final StringBuffer stringBuilder = new StringBuffer("恭喜您获得");
        List<String> rewards = new ArrayList<>();

        TaskRewardData data = result.getData();
        // Zero amounts are left out. The checks run in a fixed order: activity, growth, points,
        // gold.
        if (!(data != null && data.getReward_active() == 0)) {
            rewards.add((data == null ? null : Integer.valueOf(data.getReward_active())) + "活跃度");
        }

        TaskRewardData data1 = result.getData();
        if (!(data1 != null && data1.getReward_growth() == 0)) {
            rewards.add((data1 == null ? null : Integer.valueOf(data1.getReward_growth())) + "成长值");
        }

        TaskRewardData data2 = result.getData();
        if (!(data2 != null && data2.getReward_integral() == 0)) {
            rewards.add((data2 == null ? null : Integer.valueOf(data2.getReward_integral())) + "积分");
        }


        TaskRewardData data3 = result.getData();
        if (!(data3 != null && data3.getReward_gold() == 0)) {
            rewards.add((data3 == null ? null : Integer.valueOf(data3.getReward_gold())) + "金币");
        }

        // Joins the parts: the first has no separator, the last is preceded by 和 and any in
        // between by a comma. With activity 5, growth 0, points 3 and gold 10, the message reads
        // 恭喜您获得5活跃度,3积分和10金币; a single part is appended alone.
        int i = 0;
        for (Object obj : rewards) {
            int i2 = i + 1;
            // i becomes negative only if the counter overflows, and then throwIndexOverflow
            // throws.
            if (i >= 0) {
                String str = (String) obj;
                String sb = i != 0 ? Intrinsics.stringPlus(i == rewards.size() - 1 ? "和" : ",", str) : str;
                stringBuilder.append(sb);
                i = i2;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }

        String message = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(message, "message.toString()");
        ViewExt.showToast(message);

        // 加载弹窗广告
        DailySignSuccessAdDialog dailySignSuccessAdDialog = new DailySignSuccessAdDialog();
        // the sign answer goes along: its is_watch tells the dialog to offer the reward video
        Bundle bundle = new Bundle();
        // Gson writes the whole reward data; if it is null, the argument is the JSON text null.
        bundle.putString("task_result", new Gson().toJson(result.getData()));
        dailySignSuccessAdDialog.setArguments(bundle);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // Shown through the activity's fragment manager, using the dialog's class name as the tag.
        dailySignSuccessAdDialog.show(supportFragmentManager, "DailySignSuccessAdDialog");
    }

    @Override
    public void onVideoAdReward(Integer integer) {
        // Null or 0 shows nothing; 20 shows 观看视频成功 获得奖励20金币.
        if (integer != null && integer != 0) {
            ViewExt.showToast("观看视频成功 获得奖励" + integer + "金币");
        }

    }

    /**
     * Stops the pull-to-refresh animation on the refresh layout once the reward dialog has closed.
     */
    @Override
    public void onRewardDialogDismissed() {
        // 结束下拉刷新
        ((CalendarPageBinding) getBinding()).contentRefresh.finishRefresh();
    }

    /**
     * Re-enables the switch when a reminder update returns. On failure it flips the switch back,
     * setting ignoreRemindChange first, because setChecked calls the checked-change listener
     * attached in bindSignInfo.
     */
    @Override
    public void onRemindSwitchResult(boolean b) {
        ((CalendarPageBinding) getBinding()).switchToggle.setEnabled(true);
        if (!b) {
            ignoreRemindChange = true;
            ((CalendarPageBinding) getBinding()).switchToggle.setChecked(!((CalendarPageBinding) getBinding()).switchToggle.isChecked());
        }
    }

    /**
     * EventBus delivers every AdWatched here, so only the daily-sign scene triggers
     * the reward request.
     */
    @Subscribe
    public final void onVideoWatchSuccess(AdWatched event) {
        Intrinsics.checkNotNullParameter(event, "event");
        LogUtil.d("onVideoAdFinishedEvent");
        if (event.getScene() == AdManager.AdScene.SCENE_DAILY_SIGN) {
            LogUtil.d("onWebVideoSuccess");
            // Starts the reward request in the presenter's lifecycle scope, and skips it without
            // error when the view or its scope is null.
            DailySignPresenter presenter = (DailySignPresenter) getPresenter();
            DailySignView view = (DailySignView) presenter.getView();
            if (view != null) {
                RxLifeScope launcher = view.getLifeScope();
                if (launcher != null) {
                    RxLifeScope.launch$default(launcher, new VideoRewardTask(presenter, null), AdConstants.DEFAULT,
                            null, null, 12);
                }
            }
        }
    }

    @Subscribe
    public void onDisableSignNotificationConfirm(ShareConfirmEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        // A confirmed event sends reminder value 1 to the presenter. A refused one puts the switch
        // back to its previous state, with ignoreRemindChange set before the flip, as in
        // onRemindSwitchResult.
        if (event.getConfirm()) {
            ((DailySignPresenter) getPresenter()).switchSignRemind(1);
        } else {
            ignoreRemindChange = true;
            ((CalendarPageBinding) getBinding()).switchToggle.setChecked(!((CalendarPageBinding) getBinding()).switchToggle.isChecked());
        }
    }

    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * Builds the month picker held by customLunar. A picked value goes to DatePickListener, and
     * the picker's custom layout is bound by DialogViewBinder; both are given this activity.
     */
    final class CalendarConfigFactory extends Lambda<TimePickerView> implements Function0<TimePickerView> {
        CalendarConfigFactory() {
            super(0);
        }

        @Override
        public TimePickerView invoke() {
            Calendar calendar1 = Calendar.getInstance();
            Calendar calendar2 = Calendar.getInstance();
            // Sets the earliest selectable date, with month 0 meaning January, so the range starts
            // on the first day of that year. calendar1 and calendar3 are both the current moment,
            // so the picker opens on now and cannot go past it.
            calendar2.set(2021, 0, 1);
            Calendar calendar3 = Calendar.getInstance();

            Context context = DailySignActivity.this.getContext();
            DatePickListener pickedListener = new DatePickListener(DailySignActivity.this);
            PickerOptions config = new PickerOptions(2);
            config.context = context;
            config.timeSelectListener = pickedListener;
            config.date = calendar1;
            config.startDate = calendar2;
            config.endDate = calendar3;
            DialogViewBinder layoutListener = new DialogViewBinder(DailySignActivity.this);
            config.layoutRes = R.layout.layout_date_picker;
            config.customListener = layoutListener;
            // Shows only the year and month wheels; day, hour, minute and second are off, and
            // their labels are blank.
            config.type = new boolean[]{true, true, false, false, false, false};
            config.label_year = "年";
            config.label_month = "月";
            config.label_day = "";
            config.label_hours = "";
            config.label_minutes = "";
            config.label_seconds = "";
            config.isCenterLabel = false;
            config.textColorOut = Color.parseColor("#CDCDCD");
            config.textColorCenter = -65536;
            config.itemsVisibleCount = 7;
            // The wheels stop at the ends of the range instead of wrapping around.
            config.cyclic = false;
            config.textSizeContent = 14;
            config.lineSpacingMultiplier = 2.3f;
            config.isAlphaGradient = true;
            return new TimePickerView(config);
        }
    }

    /**
     * Returns the one picker held by customLunar, building it on the first call.
     */
    public final TimePickerView getCustomLunar() {
        return (TimePickerView) customLunar.getValue();
    }

    // 不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, which satisfies Java's
        // checked-exception rule. The unchecked cast lets the original exception, checked or not,
        // pass up unchanged. The RuntimeException return type exists only so callers can write
        // throw rethrow(e).
        throw (T) thrown;
    }
}
