/*
 * Runs a lucky-wheel lottery screen: it fetches wheel data from the server on resume and after
 * login, animates a ten-slot highlight by posting tick runnables on a Handler, and when a tick
 * stops it opens a result dialog built from the server's award list. turnAwards is the shared
 * result list: index 0 picks the landing slot and the single-award dialog, and the whole list
 * fills the multi-award grid. The tick state (scrollCount, allTime, time2, checkP) lives in fields
 * shared by both spin runnables, and the dialog field is reused by both dialog builders. A
 * separate Handler scrolls a marquee of recent awards, and follow-up posts report a watched reward
 * video or a finished share. onCreateView must bind the views before any tick, dialog or marquee
 * step runs.
 */
package app.draw.popup;

import app.net.ApiClient;
import app.main.module.data.event.LoginSuccessEvent;
import com.android.youzhuan.share.model.AdWatched;
import app.data.model.AwardRecord;
import app.data.model.LotteryInfo;
import app.data.model.LotteryOption;
import app.data.model.ShareDialogInfo;
import app.data.model.LuckAwardItem;
import app.net.http.ApiErrorHandler;
import app.net.http.ErrorFunctions;
import app.ui.activitystack.Logger2;
import app.ui.adapter.LuckTurnAdapter;
import app.cyratra.utils.AdManager;
import app.cyratra.utils.GdtRewardManager;
import app.cyratra.utils.InviteLockChecker;
import com.app.core.utils.ShareHelper;
import app.cyratra.utils.WxApiHolder;
import app.util.StringUtils;

import com.rxjava.rxlife.RxLife;
import com.rxjava.rxlife.ObservableLife;
import rxhttp.wrapper.param.FormParam;
import rxhttp.wrapper.param.RxHttp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.internal.functions.Functions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.youzhuan.application.YouzhuanApplication;
import com.android.youzhuan.widgets.ScrollGridView;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.zw.youpai.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LuckRotaryFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    public static final int DEFAULT_FLAG;

    public RecyclerView rv_run;
    public RecyclerView rv_pmd;

    public LinearLayout ll_rules;

    public LinearLayout ll_award;

    public RelativeLayout rl_checkOne;
    public RelativeLayout rl_checkSix;
    public ImageView iv_headImg;
    public ImageView iv_headImg_frame;
    public ImageView iv_pmd;
    public ImageView iv_banner;
    public ImageView iv_bg;
    public ImageView iv_btn1;
    public ImageView iv_btn6;
    public View v_zp;
    public TextView tv_jb;
    public TextView tv_free;

    public LuckTurnAdapter runAdapter;
    public String[] mNewsList;


    public AlertDialog dialog;//提示框
    /**
     * Passed unchanged to every LuckTurnAdapter the spin ticks create.
     */
    public int startIndex = 0;
    public int defaultTurnId = -99;//默认转动的位置
    public int currentTurn = 0;

    /**
     * Static, so the three-second click window is shared by every instance of this fragment, not
     * kept per screen.
     */
    public static long lastClickTime;

    public List<LuckAwardItem> awards = new ArrayList<LuckAwardItem>();//界面中的圈圈
    public List<AwardRecord> pmd_awards = new ArrayList<AwardRecord>();//走马灯奖励数据
    public List<LotteryOption> turnAwards = new ArrayList<LotteryOption>();//服务器中的奖励数据

    /**
     * Counts spin ticks. No shown code resets it, so a later spin ends once it passes allTime +
     * time2 measured from the running total.
     */
    public int scrollCount = 0;
    /**
     * allTime + time2 is the tick count at which a spin stops; the single-draw tick rewrites time2
     * when it stops.
     */
    public int allTime = 10;//自动走的格子数量
    public int time2 = 0;//基数

    /**
     * Slot index highlighted on the next tick; it runs 0 through 9 and then wraps, so the wheel
     * has ten slots.
     */
    public int checkP = 0;//当前被选中的位置,默认位置0
    public Handler handler = new Handler();
    public String jbTxStr = "";
    public boolean isTx = false;

    public boolean isLock = false;
    public boolean isDialog = false;
    public boolean firstIn = true;
    public String toFriendStr;
    public String toDesStr;
    public String tipStr;
    public String toTxStr;
    public int canFree;
    public PopupWindow popupWindow;
    /** The count of the draw asked for last ("1" or "6"); it picks which result the popups show. */
    public String pendingText = "";

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Builds the single-award result dialog from turnAwards.get(0). When a dialog is already
     * showing, the call only dismisses it, so two quick calls close rather than stack dialogs.
     */
    public static void showAwardDialog(LuckRotaryFragment fragment) {

        List<LotteryOption> list = fragment.turnAwards;
        // The method reads index 0 below, so an empty or null list means no dialog at all.
        if (list == null || list.isEmpty()) {
            return;
        }
        fragment.isDialog = false;
        if (fragment.dialog != null && fragment.dialog.isShowing()) {
            fragment.dialog.dismiss();
            return;
        }
        WindowManager.LayoutParams params;
        fragment.dialog = new AlertDialog.Builder(fragment.getContext()).create();
        params = fragment.dialog.getWindow().getAttributes();
        fragment.dialog.getWindow().setAttributes(params);
        // show() comes before setContentView, so the custom layout replaces the content
        // AlertDialog sets up when it is first shown, and the findViewById calls below find this
        // layout's views.
        fragment.dialog.show();
        fragment.dialog.setCanceledOnTouchOutside(true);
        StringUtils.setDialogSize(null, null, fragment.dialog.getWindow());// 设置大小
        fragment.dialog.getWindow().setContentView(R.layout.dialog_luck_turnaward1);
        ImageView iv_pic = (ImageView) fragment.dialog.getWindow().findViewById(R.id.iv_pic);
        TextView tv_des = (TextView) fragment.dialog.getWindow().findViewById(R.id.tv_des);
        TextView tv_toTx = (TextView) fragment.dialog.getWindow().findViewById(R.id.tv_toTx);
        TextView tv_canFree = (TextView) fragment.dialog.getWindow().findViewById(R.id.tv_canFree);
        TextView tv_toFriend = (TextView) fragment.dialog.getWindow().findViewById(R.id.tv_toFriend);
        TextView tv_toShare = (TextView) fragment.dialog.getWindow().findViewById(R.id.tv_toShare);
        TextView tv_award_name = (TextView) fragment.dialog.getWindow().findViewById(R.id.tv_award_name);


        fragment.dialog.getWindow().findViewById(R.id.iv_luck_colse).setOnClickListener(new PopupCloseClickListener(fragment));

        // Only the first award is shown; appending "" turns a null title into the text "null"
        // instead of failing.
        tv_award_name.setText(fragment.turnAwards.get(0).getTitle() + "");
        if (fragment.turnAwards.get(0).getImg() != null) {
            Glide.with(fragment.getContext()).load(fragment.turnAwards.get(0).getImg()).into(iv_pic);
        }
        fragment.dialog.setOnDismissListener(new PopupDismissListener3(fragment));
        tv_toTx.setText(fragment.toTxStr);
        tv_toFriend.setText(fragment.toFriendStr);
        tv_des.setText(fragment.toDesStr);
        tv_toTx.setOnClickListener(new PopupRouteClickListener(fragment));
        // The free-draw hint shows only when canFree is exactly 1; any other value hides it.
        tv_canFree.setVisibility(fragment.canFree == 1 ? View.VISIBLE : View.GONE);
        tv_toFriend.setOnClickListener(new PaidDrawClickListener(fragment));
        tv_toShare.setOnClickListener(new PopupRefreshClickListener(fragment));

    }

    /**
     * Posts a draw request whose "times" form field carries the count given (for example "1" or
     * "6"), and parses the reply as ShareDialogInfo.
     */
    public static void doTurn(LuckRotaryFragment fragment, String times) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("times", times + "");
        RxHttp http = RxHttp.postForm("20/turn.php?act=doTurn");
        ((FormParam) http.getParam()).addAll(paras);
        // RxLife.asOnMain delivers the result on the main thread and ties the request to this
        // fragment's lifecycle.
        ObservableLife req2 = (ObservableLife) http.asClass(ShareDialogInfo.class)
                .as(RxLife.asOnMain(fragment));
        LuckRotaryDialogConsumer callback = new LuckRotaryDialogConsumer(fragment);
        Function1<Throwable, Unit> defaultErrorHandler = ErrorFunctions.DEFAULT_HANDLER;
        // Success goes to LuckRotaryDialogConsumer and errors to ApiErrorHandler.DEFAULT;
        // completion and subscription hooks do nothing.
        req2.subscribe(callback, ApiErrorHandler.DEFAULT, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    /**
     * Builds the multi-award result dialog, with the same toggle rule as showAwardDialog: a dialog
     * already showing is only dismissed. Unlike that method it has no empty-list guard, because
     * the grid simply shows zero rows.
     */
    public static void showTurnTipDialog(LuckRotaryFragment fragment) {
        fragment.isDialog = false;
        if (fragment.dialog != null && fragment.dialog.isShowing()) {
            fragment.dialog.dismiss();
            return;
        }
        WindowManager.LayoutParams params;
        fragment.dialog = new AlertDialog.Builder(fragment.getContext()).create();
        params = fragment.dialog.getWindow().getAttributes();
        fragment.dialog.getWindow().setAttributes(params);
        fragment.dialog.show();
        fragment.dialog.setCanceledOnTouchOutside(true);
        StringUtils.setDialogSize(null, null, fragment.dialog.getWindow());// 设置大小

        fragment.dialog.getWindow().setContentView(R.layout.dialog_luck_turnaward2);

        TextView tv_toNext = (TextView) fragment.dialog.getWindow().findViewById(R.id.tv_toNext);
        TextView tv_know = (TextView) fragment.dialog.getWindow().findViewById(R.id.tv_know);
        TextView tv_des2 = (TextView) fragment.dialog.getWindow().findViewById(R.id.tv_des);
        TextView tv_toShare2 = (TextView) fragment.dialog.getWindow().findViewById(R.id.tv_toShare);
        ScrollGridView gv_award_list = (ScrollGridView) fragment.dialog.getWindow().findViewById(R.id.gv_award_list);

        tv_toNext.setText(fragment.toTxStr);
        tv_know.setText("我知道了");
        tv_des2.setText(fragment.toDesStr);
        // The adapter reads turnAwards live, so the grid shows whatever the list holds when it is
        // laid out.
        gv_award_list.setAdapter(fragment.new AwardAdapter());

        tv_toNext.setOnClickListener(new PopupActionClickListener(fragment));
        fragment.dialog.setOnDismissListener(new PopupDismissListener(fragment));
        tv_toShare2.setOnClickListener(new PopupCloseListener(fragment));
        tv_know.setOnClickListener(new PopupCancelClickListener(fragment));
        fragment.dialog.getWindow().findViewById(R.id.iv_luck_colse).setOnClickListener(new PopupHideClickListener(fragment));

    }


    public boolean isCancelable() {
        return true;
    }

    /** The wheel has stopped: no spin tick stays queued. */
    public void finishRotation() {
        handler.removeCallbacks(runnable);
        handler.removeCallbacks(runnable3);
    }

    /** The tick of a single draw; when it stops it hands itself to AwardDialogRunnable. */
    public abstract class AwardDialogCallback implements Runnable {
        public final LuckRotaryFragment fragment = LuckRotaryFragment.this;
    }

    /** The tick of a six-fold draw; when it stops it hands itself to TurnTipRunnable. */
    public abstract class TurnTipCallback implements Runnable {
        public final LuckRotaryFragment fragment = LuckRotaryFragment.this;
    }


    /**
     * Grid adapter over turnAwards, one row per award, with getItemId equal to the position.
     */
    public class AwardAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return turnAwards.size();
        }

        @Override
        public Object getItem(int position) {
            return turnAwards.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        @SuppressLint("SetTextI18n")
        public View getView(int position, View convertView, ViewGroup parent) {
            AwardHolder holder;
            // A recycled row keeps its AwardHolder in the view tag, so findViewById runs only when
            // a row is first inflated.
            if (convertView == null) {
                holder = new AwardHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_luck_turnaward, parent, false);
                holder.tv_award_name = (TextView) convertView.findViewById(R.id.tv_award_name);
                holder.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);

                convertView.setTag(holder);
            } else {
                holder = (AwardHolder) convertView.getTag();
            }
            LotteryOption turnAwardInfo = turnAwards.get(position);
            // A null title or image leaves that view untouched, so a recycled row keeps what it
            // last showed.
            if (turnAwardInfo.getTitle() != null) {
                holder.tv_award_name.setText(turnAwardInfo.getTitle() + "");
            }
            if (turnAwardInfo.getImg() != null) {
                Glide.with(getContext()).load(turnAwardInfo.getImg()).into(holder.iv_pic);
            }
            return convertView;
        }

        public class AwardHolder {
            public ImageView iv_pic;
            public TextView tv_award_name;

        }
    }


    /**
     * Single-draw spin tick: each run advances the highlight one slot and reposts itself until
     * scrollCount passes allTime + time2.
     */
    public Runnable runnable = new AwardDialogCallback() {
        @Override
        public void run() {
            scrollCount++;
//           默认走10次之后或者小于目标值的时候
            if (scrollCount <= allTime + time2) {
                // The highlight moves by replacing the whole adapter, so each tick rebinds every
                // slot.
                runAdapter = new LuckTurnAdapter(getContext(), awards, checkP, startIndex);
                rv_run.setAdapter(runAdapter);
                checkP++;
                if (checkP > 9) {
                    checkP = 0;
                }
                // temp is the number of ticks left. Delay is 70 ms, plus 80 ms for each step below
                // 5 remaining: with 10 total, tick 6 waits 150 ms and tick 10 waits 470 ms, so the
                // wheel slows down.
                int temp = allTime + time2 - scrollCount;
                int time = 70;
                if (temp < 5){
                    time = time + (5 - temp ) * 80;
                }
                handler.postDelayed(this, time);
            } else {
                // Landing slot is the first award's turnID minus one, so turnID counts from 1;
                // turnAwards must be non-empty here or get(0) throws.
                runAdapter = new LuckTurnAdapter(getContext(), awards, turnAwards.get(0).getTurnID() - 1, startIndex);
                rv_run.setAdapter(runAdapter);
                // Sets time2 to turnID + 10; with turnID 3 the next stop point is allTime + 13
                // ticks.
                time2 = turnAwards.get(0).getTurnID() + 12 - 2;
                Logger2.logError("success", "success= checkP=" + checkP + "--time3" + time2);
                // The 600 ms pause leaves the final highlight on screen before the dialog step
                // runs.
                handler.postDelayed(new AwardDialogRunnable(this), 600);
            }
        }
    };
    /**
     * Same stepping and slowdown as runnable, but on stop it keeps time2 unchanged and hands off
     * to TurnTipRunnable.
     */
    public Runnable runnable3 = new TurnTipCallback() {
        @Override
        public void run() {
            scrollCount++;
//           默认走10次之后或者小于目标值的时候
            if (scrollCount <= allTime + time2) {
                runAdapter = new LuckTurnAdapter(getContext(), awards, checkP, startIndex);
                rv_run.setAdapter(runAdapter);

                checkP++;
                if (checkP > 9) {
                    checkP = 0;
                }
                int temp = allTime + time2 - scrollCount;
                int time = 70;
                if (temp < 5){
                    time = time + (5 - temp ) * 80;
                }
                handler.postDelayed(this, time);
            } else {
                runAdapter = new LuckTurnAdapter(getContext(), awards, turnAwards.get(0).getTurnID() - 1, startIndex);
                rv_run.setAdapter(runAdapter);
                handler.postDelayed(new TurnTipRunnable(this), 600);
            }
        }
    };


    public String shareContent;

    /**
     * 微信分享
     *
     */
    public void shareToWechat() {
        // Without the WeChat app installed the user only sees a toast, and shareState stays
        // unchanged.
        if (!(WxApiHolder.getWxApi().isWXAppInstalled())) {//检查到没有安装微信客户端
            Toast.makeText(getContext(), "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            FragmentActivity activity = getActivity();
            String content = shareContent;
            InviteLockChecker.check();
            ShareHelper.shareText(activity, content);
            // Marks a share in progress; the next onResume sees 1, resets it to 0 and posts the
            // share callback to the server.
            shareState = 1;
        }
    }


    /**
     * Fetches the wheel data as LotteryInfo and passes it to LuckRotaryDataConsumer; the request
     * is bound to this fragment's lifecycle.
     */
    public final void requestTurnInfo() {
        ObservableLife request = (ObservableLife) RxHttp.postForm("20/turn.php")
                .asClass(LotteryInfo.class)
                .as(RxLife.asOnMain(this));
        LuckRotaryDataConsumer callback = new LuckRotaryDataConsumer(this);
        Function1<Throwable, Unit> defaultErrorHandler = ErrorFunctions.DEFAULT_HANDLER;
        request.subscribe(callback, ApiErrorHandler.DEFAULT, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every queued marquee and spin tick, so none runs against a destroyed fragment
        // and calls getContext() or reads views.
        scrollHandler.removeCallbacks(scrollTask);
        handler.removeCallbacks(runnable);
        handler.removeCallbacks(runnable3);
    }


    @SuppressLint("HandlerLeak")
    public Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            scrollHandler.removeCallbacks(scrollTask);
        }
    };
    /**
     * Marquee step: scrolls rv_pmd by one pixel every 30 ms, which is about 33 pixels a second.
     */
    public Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (rv_pmd != null) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) rv_pmd.getLayoutManager();
                // When the last award row is visible, the list jumps back to the top, so the
                // marquee loops. With an empty list both sides are -1, so it jumps on every tick.
                if (layoutManager.findLastVisibleItemPosition() == pmd_awards.size() - 1) {
                    rv_pmd.scrollToPosition(0);
                }
            }
            rv_pmd.scrollBy(0, 1);
            scrollHandler.postDelayed(this, 30);
        }
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds every view field and attaches the click listeners. Spin ticks, dialogs and the
        // marquee all depend on these fields, so this must run first.
        View view = inflater.inflate(R.layout.fragment_luck_rotary, container, false);
        rv_run = (RecyclerView) view.findViewById(R.id.rv_run);
        rv_pmd = (RecyclerView) view.findViewById(R.id.rv_pmd);
        ll_rules = (LinearLayout) view.findViewById(R.id.ll_rules);
        ll_award = (LinearLayout) view.findViewById(R.id.ll_award);
        rl_checkOne = view.findViewById(R.id.rl_check_one);
        rl_checkSix = view.findViewById(R.id.rl_check_six);
        iv_headImg = view.findViewById(R.id.iv_headImg);
        iv_headImg_frame = view.findViewById(R.id.iv_headImg_frame);
        iv_pmd = view.findViewById(R.id.iv_pmd);
        iv_banner = view.findViewById(R.id.iv_banner);
        iv_bg = view.findViewById(R.id.iv_bg);
        iv_btn1 = view.findViewById(R.id.iv_btn1);
        iv_btn6 = view.findViewById(R.id.iv_btn6);
        v_zp = view.findViewById(R.id.v_zp);
        tv_jb = view.findViewById(R.id.tv_jb);
        tv_free = view.findViewById(R.id.tv_free);
        ViewGroup root_layout = (ViewGroup) view.findViewById(R.id.root_layout);
        rl_checkOne.setOnClickListener(new DrawStartClickListener(this));
        // The marquee icon's background is a frame animation, started here and left running.
        iv_pmd.setBackgroundResource(R.drawable.anim_luck_pmdgit);
        AnimationDrawable anim = (AnimationDrawable) iv_pmd.getBackground();
        anim.start();
        rl_checkSix.setOnClickListener(new DrawClickListener(this));
        ll_rules.setOnClickListener(new LuckRuleClickListener(this));
        ll_award.setOnClickListener(new LuckAwardClickListener(this));
        v_zp.setOnClickListener(new DrawClickListener2(this));
        // The check avoids registering twice when the view is recreated; onDestroyView
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Gives the root view focus, so key events go to it.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        return view;
    }


    /**
     * Returns true at most once per 3000 ms. A true result updates lastClickTime and a false one
     * does not: clicks at 10000, 12000 and 13000 ms return true, false, true.
     */
    public static boolean checkClickInterval() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) >= 3000) {  //过滤3秒内的连续点击
            lastClickTime = currentTime;
            return true;
        } else {
            return false;
        }
    }

    /*广告观看完成事件*/
    @Subscribe
    public void onLotteryVideoSuccess(AdWatched event) {
        Logger2.logInfo("onVideoAdFinishedEvent");
        if (event.getScene() == AdManager.AdScene.SCENE_LOTTERY) {
            Logger2.logInfo("onLotteryVideoSuccess");
            if (getContext() != null) {
                if (!ApiClient.isNetworkAvailable(getContext())) {
                    Toast.makeText(getContext(), "网络不可用！", Toast.LENGTH_SHORT).show();
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("userID", YouzhuanApplication.userId + "");
                // Reports the watched video with the current user ID; the response goes to
                // DrawResponseCallback.
                ApiClient.getInstance().post("20/turn.php?act=video", map, new DrawResponseCallback(LuckRotaryFragment.this));
            }
        }
    }

    @Subscribe
    public void onLoginSuccess(LoginSuccessEvent event) {
        requestTurnInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onEvent(getContext(), "lottery_page");
        MobclickAgent.onPageStart("lottery_page");
        // Clears any queued marquee step each time the page comes back.
        scrollHandler.removeCallbacks(scrollTask);
        requestTurnInfo();
        // The reward ad is loaded only on the first resume of this instance.
        if (firstIn) {
            firstIn = false;
            GdtRewardManager.loadAd(getActivity(), "luck_rotary");
        }

        // shareState is set by shareToWechat. Coming back from the share, the flag is cleared
        // before the network check, so a failed check drops that share report.
        if (shareState == 1) {
            shareState = 0;
            if (!ApiClient.isNetworkAvailable(getContext())) {
                Toast.makeText(getContext(), "网络不可用！", Toast.LENGTH_SHORT).show();
                return;
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("userID", YouzhuanApplication.userId + "");
            ApiClient.getInstance().post("20/turn.php?act=shareback", map, new DrawResultCallback(LuckRotaryFragment.this));
        } else {
            requestTurnInfo();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page that onResume opened.
        MobclickAgent.onPageEnd("lottery_page");
    }

    /**
     * 0 means no share is pending and 1 means shareToWechat has run since the last resume.
     */
    public int shareState = 0;

    @Override
    public void onDestroyView() {
        // Unregisters before super runs, matching the registration in onCreateView, so events stop
        // once the view is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
