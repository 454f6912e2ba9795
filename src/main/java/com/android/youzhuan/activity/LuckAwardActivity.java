/*
 * Shows the user's award records as a paged list. onCreate binds the views and hands refresh and
 * load-more events to listener classes. onResume resets pageNumber to 1 and calls loadAwards,
 * which requests that page. The UI-thread callback drops replies for a page no longer expected,
 * resets the list on page 1, appends the returned records, and stores hasMore, limitDays and the
 * server's page value for the next request. A non-empty page 1 builds a new LuckAwardRecordAdapter
 * over logList; later pages extend that adapter's checked flags and report the inserted range.
 */
package com.android.youzhuan.activity;

import app.util.StringUtils;
import app.ui.adapter.LuckAwardRecordAdapter;
import app.data.model.TurnItem;
import app.data.model.TurnPageData;
import app.ui.listener.LuckAwardBackListener;
import app.ui.listener.LuckAwardCloseListener;
import app.ui.listener.LuckAwardLoadMoreListener;
import app.ui.listener.LuckAwardRefreshListener;
import app.net.ApiClient;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zw.youpai.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LuckAwardActivity extends BaseActivity {

    public RelativeLayout backLayout;
    public RecyclerView logRecyclerView;
    public LinearLayout recyclerLayout, emptyLayout;
    public Button toLuckButton;
    public AlertDialog dialog;
    /**
     * Records of all pages loaded so far, in order; this list is passed to the adapter when page 1
     * is built, and later pages append to it.
     */
    public List<TurnItem> logList = new ArrayList<>();
    public LuckAwardRecordAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Day window from the latest successful reply; it appears in the end-of-list text and is
     * passed to the adapter on page 1.
     */
    public int limitDays;

    public SmartRefreshLayout refreshLayout;
    public boolean loading = false;
    /**
     * Set from each successful reply; it decides whether the end-of-list text is shown.
     */
    public boolean hasMore = false;
    public TextView noMoreText;
    /**
     * Page to request next. onResume sets it to 1, and each successful reply overwrites it with
     * the server's pager value.
     */
    public int pageNumber = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luck_award);
        backLayout = findViewById(R.id.rl_back);
        logRecyclerView = findViewById(R.id.rv_luckLog);
        recyclerLayout = findViewById(R.id.ll_rv);
        emptyLayout = findViewById(R.id.ll_isEmpty);
        toLuckButton = findViewById(R.id.btn_toLuck);
        refreshLayout = findViewById(R.id.sfv_view);
        noMoreText = findViewById(R.id.tv_noMore);

        //返回
        backLayout.setOnClickListener(new LuckAwardBackListener(this));
        toLuckButton.setOnClickListener(new LuckAwardCloseListener(this));

        refreshLayout.setOnRefreshListener(new LuckAwardRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new LuckAwardLoadMoreListener(this));
    }

    /**
     * Sets this screen's status bar colour to white through the base activity's hook.
     */
    @Override
    public int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.colorWhite);
    }

    /**
     * Fixed page name this screen reports through the base activity.
     */
    @Override
    public String getPageName() {
        return "luck_award";
    }

    /**
     * Requests page pageNumber. With no network it shows a toast and returns, leaving the list as
     * it was.
     */
    public void loadAwards(){
        if (!ApiClient.isNetworkAvailable(this)) {
            Toast.makeText(this, "网络不可用！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The page is captured at call time so the callback can tell whether the reply is still
        // wanted. If onResume resets pageNumber to 1 while a page 3 request is pending, that reply
        // finds 3 ≠ 1 and is dropped.
        final int requestedPage = pageNumber;
        ApiClient.getInstance().get(StringUtils.newBuilder("20/turnPrize.php?act=list&page=")
                        .append(pageNumber)
                        .toString(),
                new ApiClient.ApiCallback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(LuckAwardActivity.this, "请求失败！", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        // A null parse result ends the callback with no toast and no change.
                        final TurnPageData result = (TurnPageData) StringUtils.parseResponse(response, TurnPageData.class);
                        if(result != null){
                            runOnUiThread(new Runnable() {
                                @Override
                                @SuppressLint("SetTextI18n")
                                public void run() {
                                    // A response for a page other than the one now expected is dropped.
                                    if (requestedPage != pageNumber) {
                                        return;
                                    }
                                    // An error value of 1 is success; any other value shows a
                                    // toast with the server's msg.
                                    if(result.getError() == 1) {
                                        limitDays = result.getLimitDays();
                                        // Only page 1 clears logList and chooses between the empty
                                        // layout and the list, based on whether this reply has
                                        // records.
                                        if(pageNumber == 1) {
                                            logList.clear();
                                            if(result.getList() != null && result.getList().size() > 0) {
                                                emptyLayout.setVisibility(View.GONE);
                                                recyclerLayout.setVisibility(View.VISIBLE);
                                            } else {
                                                emptyLayout.setVisibility(View.VISIBLE);
                                                recyclerLayout.setVisibility(View.GONE);
                                            }
                                        }
                                        hasMore = result.isMore();
                                        // The next request uses whatever page value the server
                                        // returns, not pageNumber + 1.
                                        pageNumber = result.getPager();
                                        // A reply with no records leaves the list, the end-of-list
                                        // text and the adapter unchanged.
                                        if(result.getList() != null && result.getList().size() > 0) {
                                            logList.addAll(result.getList());
                                            if (!hasMore) {
                                                noMoreText.setVisibility(View.VISIBLE);
                                                noMoreText.setText(StringUtils.newBuilder("仅展示近").append(limitDays).append("天记录，没有更多了哦").toString());
                                            } else {
                                                noMoreText.setVisibility(View.GONE);
                                            }
                                            // The adapter and layout manager are built for a
                                            // non-empty first page, with the whole list together
                                            // with the latest limitDays and hasMore. A later page
                                            // is appended to that adapter, with a flag for each
                                            // new record, so the list keeps its place.
                                            if (requestedPage == 1) {
                                                adapter = new LuckAwardRecordAdapter(LuckAwardActivity.this, logList, limitDays, hasMore);
                                                layoutManager = new LinearLayoutManager(LuckAwardActivity.this, LinearLayoutManager.VERTICAL, false);
                                                logRecyclerView.setLayoutManager(layoutManager);
                                                adapter.setOnItemClickLitener(new LuckAwardRecordAdapter.OnItemClickListener() {

                                                });
                                                logRecyclerView.setAdapter(adapter);
                                            } else {
                                                // The adapter's checked list holds one flag per
                                                // shown record, so its size before padding is the
                                                // first new index. With 20 shown and 20 added,
                                                // logList has 40, twenty false flags are added, and
                                                // the range starting at 20 with length 20 is
                                                // reported. This path needs the adapter built by an
                                                // earlier non-empty page 1.
                                                int shown = adapter.checked.size();
                                                while (adapter.checked.size() < logList.size()) {
                                                    adapter.checked.add(false);
                                                }
                                                adapter.notifyItemRangeInserted(shown, logList.size() - shown);
                                            }
                                        }
                                    } else {
                                        // The toast shows only the server's msg.
                                        Toast.makeText(LuckAwardActivity.this, StringUtils.newBuilder("").append(result.getMsg()).toString(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to 1 before loading makes every return to the screen start again from the
        // first page and rebuild the list.
        pageNumber = 1;
        loadAwards();
    }
}
