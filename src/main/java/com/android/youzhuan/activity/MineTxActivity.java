/*
 * A cash withdrawal screen. On every resume it posts device identifiers and the current choice to
 * the cashInfo endpoint and hands the parsed WithdrawConfig to a consumer. Two grids of numeric
 * amount options let the user pick a value. The picked amount, the balance string, the red-packet
 * value and the minimum for using that packet are shared public fields that the listeners and the
 * consumer fill in. refreshWithdraw, updateWithdraw and each NumberAdapter.getView run the same
 * check on them to set the submit button, the tip text and the expected and remaining figures, so
 * views must be bound in onCreate before any of them runs.
 */
package com.android.youzhuan.activity;

import app.ui.listener.WithdrawInfoConsumer;
import app.ui.listener.ActivityRefreshRunnable;
import app.ui.listener.MineTxListener;
import com.android.youzhuan.listener.BackClickListener;
import app.ui.listener.WithdrawAccountDialogListener;
import app.ui.listener.WithdrawClickListener;
import app.ui.listener.WithdrawRequestClickListener;
import app.ui.listener.MineTxItemClickListener;
import app.ui.listener.MineTxSimpleItemClickListener;
import app.data.model.WithdrawConfig;
import app.device.identity.DeviceIds;
import app.net.http.AdConstants;
import app.net.http.ApiErrorHandler;
import com.rxjava.rxlife.RxLife;
import com.rxjava.rxlife.ObservableLife;

import rxhttp.wrapper.param.RxHttp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.android.youzhuan.widgets.ScrollGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zw.youpai.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 现金提现页面
 */
@SuppressLint("SetTextI18n")
public class MineTxActivity extends BaseActivity {
    /**
     * Zero start value for the amount fields; checkedAmount at this value means no option is
     * picked, which every refresh path treats as the disabled case.
     */
    public static final int DEFAULT_INT = 0;
    public RelativeLayout backLayout;
    public TextView descText, expectMoneyText, moneyText, extraMoneyText, tipText, cantTxText, nameText;
    public ImageView txIcon;
    public ScrollGridView zfbGrid, wxGrid;
    public NumberAdapter zfbAdapter, wxAdapter;
    public LinearLayout wxLayout, zfbLayout, cantTxLayout;
    public RelativeLayout txToLayout;//提现至
    public Button submitButton;//提现
    public TextView questionText;//问号
    public SmartRefreshLayout refreshLayout;
    public String zfbAccount;
    public String wxAccount;
    /**
     * Sent as the "choosen" form parameter on each cash-info request; starts empty.
     */
    public String chosenInfo = "";
    /**
     * Whole units, multiplied by 10000 whenever it is compared with or shown beside balance.
     */
    public int checkedAmount = DEFAULT_INT;//选中的数额
    /**
     * Kept as decimal integer text and parsed with Integer.parseInt on every refresh, so any
     * non-integer text throws NumberFormatException; it is also shown as-is when nothing can be
     * withdrawn.
     */
    public String balance = "0";//余额
    public int withdrawToTyp;
    public int selectedAmount;// 1 when the account must pass real-name verification before withdrawing
    public String tmpText1 = "", tmpText2 = "", tmpText3 = "", tmpText4 = "", tmpText5 = "";
    /**
     * Same units as checkedAmount: scaled by 10000 and added to the balance in the affordability
     * check, and subtracted from checkedAmount to give withdrawAmount.
     */
    public int redPacketValue;//红包值
    public int withdrawAmount = DEFAULT_INT;//提现数额
    /**
     * Threshold the checked amount must reach before the red packet is deducted and submit is
     * enabled.
     */
    public int minUsableAmount = DEFAULT_INT;//提现提示可用的最小值
    public int withdrawTotal = DEFAULT_INT;
    public int pageIndex = DEFAULT_INT;
    public String totalBalance = "0";
    /**
     * Set to false when a refresh enables the submit button and to true in every other outcome.
     */
    public boolean uiReady = false;
    public AlertDialog alertDialog = null;

    //与 refreshWithdraw 相同的刷新逻辑，作用于传入的页面
    public static void updateWithdraw(MineTxActivity activity) {
        // Example: balance "30000", redPacketValue 1, checkedAmount 5 gives 50000 > 40000, so
        // submit is disabled and the over-balance tip is shown; checkedAmount 3 gives 30000 <=
        // 40000 and falls to the else branch.
        if (activity.checkedAmount * 10000 > Integer.parseInt(activity.balance) + activity.redPacketValue * 10000
                || activity.checkedAmount == 0) {
            activity.submitButton.setEnabled(false);
            activity.submitButton.setBackgroundResource(R.drawable.shape_common_btn_disable_big2);
            if (activity.checkedAmount == 0) {
                activity.tipText.setText("可提现余额");
            } else {
                activity.tipText.setText("勾选金额已超过可提现余额, 可提现余额");
            }
            activity.expectMoneyText.setText("0");
            activity.extraMoneyText.setText(activity.balance);
        } else {
            activity.tipText.setText("可提现余额");
            if (activity.checkedAmount >= activity.minUsableAmount) {
                activity.withdrawAmount = activity.checkedAmount - activity.redPacketValue;
                activity.cantTxLayout.setVisibility(View.VISIBLE);
                activity.cantTxText.setVisibility(View.GONE);
                activity.submitButton.setEnabled(true);
                activity.submitButton.setBackgroundResource(R.drawable.shape_common_btn_enable_big);
                activity.expectMoneyText.setText("" + (activity.withdrawAmount * 10000));
                activity.extraMoneyText.setText("" + (Integer.parseInt(activity.balance) - activity.withdrawAmount * 10000));
                // The early return skips the final assignment, so uiReady stays false only on this
                // enabled path.
                activity.uiReady = false;
                return;
            } else {
                activity.cantTxLayout.setVisibility(View.GONE);
                activity.cantTxText.setVisibility(View.VISIBLE);
                activity.submitButton.setEnabled(false);
                activity.submitButton.setBackgroundResource(R.drawable.shape_common_btn_disable_big2);
                activity.expectMoneyText.setText("0");
                activity.extraMoneyText.setText(activity.balance);
                // Builds the hint from the current minimum and red-packet value, e.g. minimum 2
                // and packet 1 read as 2 then 1 in the message.
                activity.cantTxText.setText(new StringBuilder().append("提现大于等于").append(activity.minUsableAmount)
                        .append("元才可抵用").append(activity.redPacketValue).append("元红包").toString());
            }
        }
        activity.uiReady = true;
    }

    /**
     * Collects the current choice and device identifiers into a form body and posts it; results
     * come back asynchronously through the consumer and handlers below, not as a return value.
     */
    public final void loadCashInfo() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("choosen", chosenInfo + "");
        // Concatenating with "" turns a null identifier into the text "null" instead of putting a
        // null value into the map.
        maps.put("imei", "" + DeviceIds.getIMEI1(this));
        maps.put("oaid", "" + DeviceIds.getOAID());
        maps.put("imei2", "" + DeviceIds.getIMEI2(this));
        maps.put("meid", "" + DeviceIds.getMEID(this));
        RxHttp http = RxHttp.postForm("userCash.php?act=cashInfo");
        http.addAll(maps);
        // RxLife.asOnMain delivers results on the main thread and ties the subscription to this
        // activity's lifecycle, so the consumer can touch views directly.
        ObservableLife request = (ObservableLife) http.asClass(WithdrawConfig.class).as(RxLife.asOnMain(this));
        WithdrawInfoConsumer consumer = new WithdrawInfoConsumer(this);
        Function1<Throwable, Unit> defaultOnError = AdConstants.DEFAULT_ON_ERROR;
        // Arguments are, in order, the success consumer, the error handler, the completion action
        // and the on-subscribe action, which does nothing here.
        request.subscribe(consumer,
                ApiErrorHandler.INSTANCE,
                new ActivityRefreshRunnable(this),
                io.reactivex.internal.functions.Functions.emptyConsumer());
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Views are looked up first, then listeners are attached; the listeners receive this
        // activity and act on its public fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tx_layout);
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        txIcon = (ImageView) findViewById(R.id.iv_tx_icon);
        questionText = (TextView) findViewById(R.id.tv_question);
        nameText = (TextView) findViewById(R.id.tv_tx_name);
        descText = (TextView) findViewById(R.id.tv_txdes);
        moneyText = (TextView) findViewById(R.id.tv_money_tx);
        tipText = (TextView) findViewById(R.id.tv_des);
        cantTxText = (TextView) findViewById(R.id.tv_canttx);
        expectMoneyText = (TextView) findViewById(R.id.tv_expect_money);
        extraMoneyText = (TextView) findViewById(R.id.tv_extramoney);
        txToLayout = (RelativeLayout) findViewById(R.id.rl_tx_to);
        cantTxLayout = (LinearLayout) findViewById(R.id.ll_cantx);
        wxLayout = (LinearLayout) findViewById(R.id.ll_tx_wx);
        zfbLayout = (LinearLayout) findViewById(R.id.ll_tx_zfb);
        submitButton = (Button) findViewById(R.id.btn_tx_submit);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.sfv_view);
        zfbGrid = (ScrollGridView) findViewById(R.id.gv_tx_list);
        wxGrid = (ScrollGridView) findViewById(R.id.wx_tx_list);
        backLayout.setOnClickListener(new BackClickListener(this));
        txToLayout.setOnClickListener(new WithdrawAccountDialogListener(this));
        submitButton.setOnClickListener(new WithdrawClickListener(this));
        refreshLayout.setOnRefreshListener(new MineTxListener(this));
        questionText.setOnClickListener(new WithdrawRequestClickListener(this));
        zfbGrid.setOnItemClickListener(new MineTxSimpleItemClickListener(this));
        wxGrid.setOnItemClickListener(new MineTxItemClickListener(this));
        // Each adapter starts with an empty numbers array, so both grids show no cells until their
        // arrays are replaced and the adapters are notified.
        zfbAdapter = new NumberAdapter(null);
        zfbGrid.setAdapter(zfbAdapter);
        wxAdapter = new NumberAdapter(null);
        wxGrid.setAdapter(wxAdapter);
    }

    /**
     * Launches this screen with a plain explicit intent carrying no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MineTxActivity.class);
        context.startActivity(starter);
    }

    /**
     * Start empty; nothing in this class reads them.
     */
    public int[] zfbNumbers = new int[]{};
    public int[] wxNumbers = new int[]{};

    @Override
    public String getPageName() {
        // Fixed page identifier returned to BaseActivity.
        return "withdraw";
    }

    /**
     * One index shared by both adapters, so a position highlighted in one grid is highlighted at
     * the same position in the other; -1 highlights none.
     */
    public int selectedIndex = -1;

    /**
     * Grid adapter over an int array of amounts; item id is the position, and getItem boxes the
     * int, throwing ArrayIndexOutOfBoundsException for a position past the array.
     */
    public class NumberAdapter extends BaseAdapter {
        public int numbers[] = {};

        public NumberAdapter(BackClickListener helper) {
        }

        @Override
        public int getCount() {
            return numbers.length;
        }

        @Override
        public Object getItem(int position) {
            return numbers[position];
        }


        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            // Reuses recycled cells through the ViewHolder stored in the view tag, so findViewById
            // runs once per inflated cell.
            if (convertView == null) {
                viewHolder = new NumberAdapter.ViewHolder();
                convertView = LayoutInflater.from(MineTxActivity.this).inflate(R.layout.item_tx_zfb, parent, false);
                viewHolder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.rl_zfb);
                viewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.item_common);
                viewHolder.newUserIcon = (ImageView) convertView.findViewById(R.id.iv_newuser);
                viewHolder.numText = (TextView) convertView.findViewById(R.id.tv_num_zfb);
                viewHolder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_checkzfb);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (NumberAdapter.ViewHolder) convertView.getTag();
            }
            viewHolder.numText.setText("" + numbers[position]);
            // An option whose value is exactly 1 gets the new-user badge; every other value hides
            // it, which matters because recycled cells keep their last visibility.
            if (numbers[position] == 1) {
                viewHolder.newUserIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.newUserIcon.setVisibility(View.GONE);
            }
            viewHolder.itemLayout.setVisibility(View.VISIBLE);
            // Highlight and check mark follow selectedIndex, not the value, so a redraw is needed
            // after selectedIndex changes.
            if (selectedIndex == position) {
                viewHolder.rootLayout.setBackgroundResource(R.drawable.tx_num_checked_bg);
                viewHolder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rootLayout.setBackgroundResource(R.drawable.tx_num_unchecked_bg);
                viewHolder.checkIcon.setVisibility(View.GONE);
            }
            // Repeats the refresh check each time a cell is bound, so the button and texts are
            // recomputed on every grid redraw, with the same numbers as updateWithdraw.
            if (checkedAmount * 10000 > Integer.parseInt(balance) + redPacketValue * 10000 || checkedAmount == 0) {
                submitButton.setEnabled(false);
                submitButton.setBackgroundResource(R.drawable.shape_common_btn_disable_big2);
                if (checkedAmount == 0) {
                    tipText.setText("可提现余额");
                } else {
                    tipText.setText("勾选金额已超过可提现余额, 可提现余额");
                }
            } else {
                tipText.setText("可提现余额");
                //判断是否选中了可使用红包的数额
                if (checkedAmount >= minUsableAmount) {
                    withdrawAmount = checkedAmount - redPacketValue;
                    cantTxLayout.setVisibility(View.VISIBLE);
                    cantTxText.setVisibility(View.GONE);
                    submitButton.setEnabled(true);
                    submitButton.setBackgroundResource(R.drawable.shape_common_btn_enable_big);
                    expectMoneyText.setText("" + (withdrawAmount * 10000));
                    extraMoneyText.setText("" + (Integer.parseInt(balance) - withdrawAmount * 10000));
                    uiReady = false;
                    // Returns the bound view early so uiReady stays false on the enabled path,
                    // matching refreshWithdraw.
                    return convertView;
                } else {
                    cantTxLayout.setVisibility(View.GONE);
                    cantTxText.setVisibility(View.VISIBLE);
                    submitButton.setEnabled(false);
                    submitButton.setBackgroundResource(R.drawable.shape_common_btn_disable_big2);
                    expectMoneyText.setText("0");
                    extraMoneyText.setText(balance);
                    cantTxText.setText(new StringBuilder().append("提现大于等于").append(minUsableAmount)
                            .append("元才可抵用").append(redPacketValue).append("元红包").toString());
                }
            }
            uiReady = true;
            return convertView;
        }

        /**
         * Caches a cell's child views so rebinding a recycled cell needs no lookups.
         */
        public class ViewHolder {
            public LinearLayout itemLayout;
            public RelativeLayout rootLayout;
            public TextView numText;
            public ImageView newUserIcon;
            public ImageView checkIcon;
        }
    }

    //刷新提现的函数
    public final void refreshWithdraw() {
        // Amount check: disabled when nothing is picked or when checkedAmount*10000 exceeds
        // balance plus redPacketValue*10000.
        if (checkedAmount * 10000 > Integer.parseInt(balance) + redPacketValue * 10000 || checkedAmount == 0) {
            submitButton.setEnabled(false);
            submitButton.setBackgroundResource(R.drawable.shape_common_btn_disable_big2);
            if (checkedAmount == 0) {
                tipText.setText("可提现余额");
            } else {
                tipText.setText("勾选金额已超过可提现余额, 可提现余额");
            }
            expectMoneyText.setText("0");
            extraMoneyText.setText(balance);
        } else {
            tipText.setText("可提现余额");
            if (checkedAmount >= minUsableAmount) {
                // Example: checkedAmount 3, redPacketValue 1, minUsableAmount 2 gives
                // withdrawAmount 2, shown as 20000 expected.
                withdrawAmount = checkedAmount - redPacketValue;
                cantTxLayout.setVisibility(View.VISIBLE);
                cantTxText.setVisibility(View.GONE);
                submitButton.setEnabled(true);
                submitButton.setBackgroundResource(R.drawable.shape_common_btn_enable_big);
                expectMoneyText.setText("" + (withdrawAmount * 10000));
                // Continuing the example with balance "30000": 30000 - 20000 leaves 10000 shown as
                // remaining.
                extraMoneyText.setText("" + (Integer.parseInt(balance) - withdrawAmount * 10000));
                uiReady = false;
                return;
            } else {
                cantTxLayout.setVisibility(View.GONE);
                cantTxText.setVisibility(View.VISIBLE);
                submitButton.setEnabled(false);
                submitButton.setBackgroundResource(R.drawable.shape_common_btn_disable_big2);
                expectMoneyText.setText("0");
                // Below the minimum, the full balance is shown as remaining and nothing as
                // expected, because the red packet cannot be applied.
                extraMoneyText.setText(balance);
                cantTxText.setText(new StringBuilder().append("提现大于等于")
                                .append(minUsableAmount).append("元才可抵用")
                                .append(redPacketValue).append("元红包").toString());
            }
        }
        uiReady = true;
    }

    @Override
    public void onResume() {
        // Reloads the cash info on every return to the screen, so balance and options reflect the
        // latest server response after leaving and coming back.
        super.onResume();
        loadCashInfo();
    }

}
