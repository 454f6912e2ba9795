/*
 * Shows the user's withdrawal records in a list that is filled page by page from a POST request
 * keyed by the last record ID. onCreate binds the views, hands the activity to the back, refresh,
 * load-more and home listeners, then calls loadTxLog once. Network results are moved to the UI
 * thread with runOnUiThread before logList, the adapter or any view is touched. While lastChgId is
 * "0", a response replaces the list and chooses between the empty layout and the list; otherwise
 * its records are appended. The inner adapter draws each ChargeRecord and lets a row post a cancel
 * request that also writes lastChgId.
 */
package com.android.youzhuan.activity;

import app.net.ApiClient;
import app.net.ApiClient.ApiCallback;
import app.ui.listener.HomeClickListener;
import app.ui.listener.LogBackClickListener;
import app.ui.listener.MineTxLogRefreshListener;
import app.ui.listener.TxLogRefreshListener;
import app.ui.listener.TxLogRequestCallback;
import app.util.StringUtils;
import app.data.model.ChargeRecord;
import app.data.model.PagedList;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.android.youzhuan.widgets.MyListview;
import com.android.youzhuan.widgets.SwipeRefreshView;
import com.zw.youpai.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MineTxLogActivity extends BaseActivity {

    //标题
    public TextView tv_title;
    //返回
    public View layout_back;
    /**
     * List that shows logList through adapter; it is given the adapter again on every response
     * that brings records.
     */
    public MyListview mlv_txlog;
    //下拉刷新、加载更多控件
    public SwipeRefreshView srv_txlog;
    //布局：没记录
    public LinearLayout ll_isEmpty;
    //按钮：去游戏赚钱
    public Button btn_toGame;

    //存放提现记录
    public List<ChargeRecord> logList = new ArrayList();
    //提现记录Adapter
    public TxLogAdapter adapter;
    //第一页的加载ID一直是0
    public static final int pageStart = 0;
    /**
     * Sent as chgID on each load; while it is "0" a successful response clears logList and builds
     * a new adapter. The cancel click also sets it to the tapped record's ID, so a later loadTxLog
     * sends that ID and appends instead of replacing.
     */
    public String lastChgId = "0";
    /**
     * Stays -1 until the first response with error 1, then copies that response's isMore; nothing
     * in this class reads it.
     */
    public int isMore = -1;

    /**
     * Gives BaseActivity a white status bar colour, resolved through ContextCompat.
     */
    @Override
    public int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.colorWhite);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById lookups below, or they all return null.
        setContentView(R.layout.activity_txlog_layout);

        tv_title = (TextView) findViewById(R.id.tv_title);
        layout_back = findViewById(R.id.layout_back);
        mlv_txlog = (MyListview) findViewById(R.id.mlv_txlog);
        srv_txlog = (SwipeRefreshView) findViewById(R.id.srv_txlog);
        ll_isEmpty = (LinearLayout) findViewById(R.id.ll_isEmpty);
        btn_toGame = (Button) findViewById(R.id.btn_toGame);
        tv_title.setText("提现记录");
        //返回键点击监听
        layout_back.setOnClickListener(new LogBackClickListener(this));
        //刷新控件监听
        srv_txlog.setOnRefreshListener(new TxLogRefreshListener(this));
        //加载控件监听
        srv_txlog.setOnLoadListener(new MineTxLogRefreshListener(this));
        //去游戏赚钱点击监听
        btn_toGame.setOnClickListener(new HomeClickListener(this));
        //加载提现记录
        loadTxLog();
    }

    /**
     * 加载数据
     */
    public void loadTxLog() {
        //是否有网络连接
        if (ApiClient.isNetworkAvailable(this)) {
            //确认网络连接，可以请求
            ApiClient apiClient = ApiClient.getInstance();
            // Raw map of request fields; only chgID is sent, as a string.
            HashMap params = new HashMap();
            params.put("chgID", "" + lastChgId);
            String loadStr = "20/userNew.php?act=cashLog";
            // The callback results are not applied here directly; each branch posts its UI work
            // with runOnUiThread.
            apiClient.post(loadStr, params, new ApiCallback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(MineTxLogActivity.this, "请求失败！", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    //下载完成后得到PagedList.java
                    final PagedList pagedList = (PagedList) StringUtils.parseObject(response, PagedList.class);
                    if (pagedList != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only error 1 counts as success here; any other value just shows
                                // the server message and leaves the list as it was.
                                if (pagedList.getError() == 1) {
                                    isMore = pagedList.getIsMore();
                                    //说明是第一页，或者说全新的
                                    if (lastChgId.equals("0")) {
                                        //清空记录
                                        logList.clear();
                                        //重新new Adapter
                                        adapter = new TxLogAdapter();
                                        //有日志，不为0
                                        if (pagedList.getList()!=null&&pagedList.getList().size()>0) {
                                            //不提示任何数据
                                            ll_isEmpty.setVisibility(View.GONE);
                                            srv_txlog.setVisibility(View.VISIBLE);
                                        } else {
                                            //提示没有任何记录
                                            ll_isEmpty.setVisibility(View.VISIBLE);
                                            // A first page with a null or empty list hides the
                                            // list and shows the empty layout with the go-to-game
                                            // button.
                                            srv_txlog.setVisibility(View.GONE);
                                        }
                                    }
                                    //准备好数据了
                                    if (pagedList.getList()!=null && pagedList.getList().size()> 0) {
                                        // Example: with lastChgId "0", a 10-record page clears the
                                        // list and leaves 10 rows; a later page of 10 with a
                                        // non-zero ID makes 20. Setting the adapter again and
                                        // notifying redraws all rows from logList.
                                        logList.addAll(pagedList.getList());
                                        //listWiew绑定adapter
                                        mlv_txlog.setAdapter(adapter);
                                        //刷新Adapter显示UI
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // Concatenating with "" turns a null message into the text
                                    // "null" rather than failing.
                                    Toast.makeText(MineTxLogActivity.this, "" + pagedList.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            });

            //没连网啊
        } else {
            // Offline, no request is made, so the list and the empty layout keep their current
            // state.
            Toast.makeText(MineTxLogActivity.this, "网络不可用！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 提现记录Adapter
     */
    public class TxLogAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reads the activity's shared logList, so appends in loadTxLog show up after
            // notifyDataSetChanged.
            return logList.size();
        }

        @Override
        public Object getItem(int position) {
            return logList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item ID; IDs are not stable across a list reset.
            return position;
        }

        @Override
        @SuppressLint("SetTextI18n")
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row is inflated and its child views looked up only once; the ViewHolder is
            // kept as the tag so recycled rows skip the lookups.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(MineTxLogActivity.this).inflate(R.layout.item_tx_log, parent, false);
                holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
                holder.typeText = (TextView) convertView.findViewById(R.id.tv_tx_type);
                holder.moneyText = (TextView) convertView.findViewById(R.id.tv_tx_money);
                holder.stateText = (TextView) convertView.findViewById(R.id.tv_tx_state);
                holder.timeText = (TextView) convertView.findViewById(R.id.tv_txTime);
                holder.dzTimeText = (TextView) convertView.findViewById(R.id.tv_dzTime);
                holder.cancelText = (TextView) convertView.findViewById(R.id.tv_tx_cancel);
                holder.dzDesText = (TextView) convertView.findViewById(R.id.tv_dzDes);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Only "4" (WeChat) and "1" (Alipay) set the icon and label. Other values clear both.
            // A null pay type throws NullPointerException in a String
            // switch.
            switch (logList.get(position).getPayType()) {
                case "4":
                    holder.icon.setBackgroundResource(R.mipmap.dialog_tx_wxhead);
                    holder.typeText.setText("微信提现");
                    break;
                case "1":
                    holder.icon.setBackgroundResource(R.mipmap.dialog_tx_zfbhead);
                    holder.typeText.setText("支付宝提现");
                    break;
                default:
                    holder.icon.setBackgroundResource(0);
                    holder.typeText.setText("");
                    break;
            }

            // The amount is shown after a yuan sign, e.g. 5.00 becomes "￥5.00"; a null amount
            // prints "null".
            holder.moneyText.setText("￥"+logList.get(position).getChgMoney());
            holder.stateText.setText("" + logList.get(position).getChgStateDes());
            holder.timeText.setText("" + logList.get(position).getChgTime());
            String stateNow = logList.get(position).getChgState();
            // States "0" failed, "1" paid out and "2" pending all hide the cancel view. Any other
            // state shows it and clears the texts. A null state throws.
            switch (stateNow) {
                // Every branch sets the cancel view's visibility and both date texts, so a
                // recycled row never keeps values from the record it showed before.
                case "0":
                    //不显示取消提现
                    holder.cancelText.setVisibility(View.GONE);
                    holder.dzDesText.setText("失败原因：" + logList.get(position).getChgFailDes());
                    holder.dzTimeText.setText("");
                    break;
                case "1":
                    //不显示取消提现
                    holder.cancelText.setVisibility(View.GONE);
                    holder.dzDesText.setText("发放时间");
                    holder.dzTimeText.setText(logList.get(position).getGetTime()+"");
                    break;
                case "2":
                    //不显示取消提现
                    holder.cancelText.setVisibility(View.GONE);
                    holder.dzDesText.setText("预计到账时间");
                    holder.dzTimeText.setText(logList.get(position).getGetTime()+"");
                    break;
                default:
                    holder.cancelText.setVisibility(View.VISIBLE);
                    holder.dzDesText.setText("");
                    holder.dzTimeText.setText("");
                    break;
            }
            //点了取消提现按钮
            holder.cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is rebuilt on each getView and captures position; the record is
                    // read from logList when tapped, not when the row was drawn.
                    lastChgId = "" + logList.get(position).getChgID();
                    //是否有网络连接
                    if (ApiClient.isNetworkAvailable(MineTxLogActivity.this)) {
                        //确认网络连接，可以请求
                        ApiClient apiClient = ApiClient.getInstance();
                        HashMap params = new HashMap();
                        params.put("chgID", "" + lastChgId);
                        String loadStr = "user.php?act=cancelCash";
                        // The cancel reply is handled by TxLogRequestCallback, which gets this
                        // activity and can reach its public fields and loadTxLog.
                        apiClient.post(loadStr, params, new TxLogRequestCallback(MineTxLogActivity.this));

                        //没连网啊
                    } else {
                        Toast.makeText(MineTxLogActivity.this, "网络不可用！", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            return convertView;
        }

        /**
         * Holds a row's child views and is stored as the row view's tag.
         */
        public class ViewHolder {
            public ImageView icon;
            public TextView typeText;
            public TextView moneyText;
            public TextView stateText;
            public TextView timeText;
            public TextView dzTimeText;
            public TextView cancelText;
            public TextView dzDesText;
        }

    }

    @Override
    public String getPageName() {
        // Fixed page identifier handed to BaseActivity.
        return "withdraw_log";
    }

    /**
     * Only calls super; returning to this screen does not reload the records.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
