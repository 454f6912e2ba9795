/*
 * Shows the current user's invite ranking for a month. onCreate binds the views, attaches click
 * listeners and loads the user's avatar and frame with Glide. Every onResume then calls
 * loadRank("0"), which posts the user ID and the last flag to the rankMonth endpoint. On a
 * successful reply the UI-thread callback writes the user's own rank and total into the header and
 * replaces the contents of rankList, which RankAdapter reads to draw each row. loadRank changes
 * rankList only inside runOnUiThread.
 */
package com.android.youzhuan.activity;

import app.util.StringUtils;
import app.core.module.data.model.InviteInfo;
import app.core.module.data.model.InviteListResult;
import app.storage.UserSession;
import app.ui.listener.InviteClickListener;
import app.ui.listener.InviteRankCloseListener;
import app.core.module.listener.InviteRankLastMonthListener;
import app.ui.listener.InviteRankRulesListener;
import app.ui.listener.InviteRankTabListener;
import app.net.ApiClient;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.android.youzhuan.application.YouzhuanApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zw.youpai.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class InviteRankActivity extends BaseActivity {

    public ImageView backIcon, userAvatarView, avatarFrameView;
    public LinearLayout questionLayout;
    public TextView userRankText, userMoneyText, inviteText, thisMonthText, lastMonthText;
    public ListView rankListView;

    public AlertDialog dialog;

    /**
     * Row data shared between loadRank, which clears and refills it, and RankAdapter, which reads
     * it by position; it is one list object for the activity's life, so each new adapter reads the
     * same contents.
     */
    public List<InviteInfo> rankList = new ArrayList<>();
    /**
     * Replaced by a new RankAdapter on each non-empty reply and null until the first one.
     */
    public RankAdapter adapter;

    public static final int DEFAULT_ZERO = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_rank);
        backIcon = findViewById(R.id.iv_back);
        userAvatarView = findViewById(R.id.iv_userImg);
        questionLayout = findViewById(R.id.ll_question);
        userRankText = findViewById(R.id.tv_userRank);
        userMoneyText = findViewById(R.id.tv_userMoney);
        inviteText = findViewById(R.id.tv_invite);
        rankListView = findViewById(R.id.lv_invite_rank);
        thisMonthText = findViewById(R.id.tv_thisMonth);
        lastMonthText = findViewById(R.id.tv_lastMonth);
        avatarFrameView = findViewById(R.id.iv_userImg_frame);

        //返回
        backIcon.setOnClickListener(new InviteRankCloseListener(this));
        questionLayout.setOnClickListener(new InviteRankRulesListener(this));
        //邀请好友
        inviteText.setOnClickListener(new InviteClickListener(this));
        //本月排名
        thisMonthText.setOnClickListener(new InviteRankTabListener(this));
        //上月排名
        lastMonthText.setOnClickListener(new InviteRankLastMonthListener(this));

        //初始化用户头像
        String portrait = UserSession.getUserAvatar();
        // The avatar is circle-cropped, while the frame image is loaded as is into its own view;
        // Glide.with(view) ties each request to that view.
        Glide.with(userAvatarView).load(portrait).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(userAvatarView);
        Glide.with(avatarFrameView).load(UserSession.getUserAvatarFrame()).into(avatarFrameView);
    }

    /**
     * Fetches one month's ranking, with last sent unchanged as the "last" form field; onResume
     * passes "0". With no network it shows a toast and returns without a request, so the screen
     * keeps its previous data.
     */
    public final void loadRank(String last){
        if (!ApiClient.isNetworkAvailable(this)) {
            Toast.makeText(this, "网络不可用！", Toast.LENGTH_SHORT).show();
            return;
        }
        ApiClient.getInstance().post("recomNew.php?act=rankMonth",
                new HashMap<String, String>(){{
                    put("userID",""+YouzhuanApplication.userId);
                    put("last",last);
                }},
                new ApiClient.ApiCallback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Toasts and view changes from the callbacks are posted through
                        // runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(InviteRankActivity.this, "请求失败！", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        // If parsing yields null the callback does nothing: no toast and no view
                        // change.
                        final InviteListResult result = (InviteListResult) StringUtils.parseResponse(response, InviteListResult.class);
                        if(result != null){
                            runOnUiThread(new Runnable() {
                                @Override
                                @SuppressLint("SetTextI18n")
                                public void run() {
                                    // An error value of 1 is treated as success; any other value
                                    // shows a toast with the server's msg appended to the failure
                                    // text.
                                    if(result.getError() == 1){
                                        // The block runs if my_head is null or empty, or the
                                        // device is below API 17, or the activity is not
                                        // destroyed. isDestroyed exists only from API 17, and the
                                        // short-circuit keeps it from being called below that. So
                                        // on API 17 and up, a reply with a non-empty my_head is
                                        // ignored once the activity is destroyed.
                                        if((result.getMy_head() == null || "".equals(result.getMy_head())) || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !isDestroyed()){
                                            if(result.getMingci() != null){
                                                // Rank and total are written only when present;
                                                // otherwise the header keeps its previous text.
                                                userRankText.setText("" + result.getMingci());
                                            }

                                            if(result.getMyRecomG() != null){
                                                userMoneyText.setText(""+result.getMyRecomG());
                                            }

                                            // The list is cleared before filling so rows from an
                                            // earlier reply never mix in; with a null or empty
                                            // paihang it stays empty.
                                            rankList.clear();
                                            if(result.getPaihang() != null && result.getPaihang().size() > 0){
                                                rankList.addAll(result.getPaihang());
                                                // Each non-empty reply attaches a fresh adapter.
                                                // When a reply is empty, an adapter from an earlier
                                                // reply is only notified, so the ListView shows zero
                                                // rows; with no adapter yet, nothing is shown.
                                                adapter = new RankAdapter();
                                                rankListView.setAdapter(adapter);
                                                adapter.notifyDataSetChanged();
                                            } else if (adapter != null) {
                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                    }else{
                                        Toast.makeText(InviteRankActivity.this, StringUtils.newBuilder("请求失败！").append(result.getMsg()).toString(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadRank("0");
    }

    /**
     * ListView adapter over rankList; count and items follow the list, and the row position
     * doubles as the item id.
     */
    public class RankAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return rankList.size();
        }

        @Override
        public Object getItem(int position) {
            return rankList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        @SuppressLint({"NewApi", "SetTextI18n"})
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a row is inflated and its views cached in a ViewHolder tag only
            // when convertView is null; otherwise the cached holder is reused.
            if(convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(InviteRankActivity.this).inflate(R.layout.item_dayrank_layout, parent, false);
                holder.numberText = convertView.findViewById(R.id.tv_number);
                holder.nickText = convertView.findViewById(R.id.tv_nick);
                holder.moneyText = convertView.findViewById(R.id.tv_money);
                holder.awardText = convertView.findViewById(R.id.tv_award);
                holder.numberIcon = convertView.findViewById(R.id.iv_number);
                holder.userPicView = convertView.findViewById(R.id.iv_user_pic);
                holder.userPicFrameView = convertView.findViewById(R.id.iv_user_pic_frame);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            InviteInfo inviteInfo = rankList.get(position);
            // Nick and total are skipped when null, leaving whatever text the reused row already
            // had.
            if(inviteInfo.getUserAccount() != null) {
                holder.nickText.setText("" + inviteInfo.getUserAccount());
            }
            if(inviteInfo.getSumG() != null) {
                holder.moneyText.setText("" + inviteInfo.getSumG());
            }
            holder.awardText.setText(""+inviteInfo.getGift());
            // The head image is circle-cropped and the frame is loaded as is, each through Glide
            // bound to the row's own view.
            Glide.with(holder.userPicView).load(inviteInfo.getImg_head()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.userPicView);
            Glide.with(holder.userPicFrameView).load(inviteInfo.getHead_frame()).into(holder.userPicFrameView);

            // The first three positions show medal images instead of a number. Each branch sets
            // the visibility of both views and the text, so a recycled row does not keep its old
            // state. For example, a row last used at position 5 and reused for position 1 gets the
            // second medal, with its number hidden and emptied.
            if(position == 0){
                holder.numberIcon.setBackgroundResource(R.mipmap.game_detail_runkmc_1);
                holder.numberText.setVisibility(View.GONE);
                holder.numberIcon.setVisibility(View.VISIBLE);
                holder.numberText.setText("");
            }else if(position == 1){
                holder.numberIcon.setBackgroundResource(R.mipmap.game_detail_runkmc_2);
                holder.numberText.setVisibility(View.GONE);
                holder.numberIcon.setVisibility(View.VISIBLE);
                holder.numberText.setText("");
            }else if(position == 2){
                holder.numberIcon.setBackgroundResource(R.mipmap.game_detail_runkmc_3);
                holder.numberText.setVisibility(View.GONE);
                holder.numberIcon.setVisibility(View.VISIBLE);
                holder.numberText.setText("");
            }else{
                // Beyond the top three, the medal background is cleared and the 1-based rank is
                // shown, so position 3 displays "4".
                holder.numberText.setVisibility(View.VISIBLE);
                holder.numberIcon.setVisibility(View.GONE);
                holder.numberIcon.setBackground(null);
                holder.numberText.setText(""+(position+1));
            }

            return convertView;
        }

        /**
         * Caches a row's views so they are looked up once per inflated row.
         */
        public class ViewHolder{
            public TextView numberText, nickText, moneyText, awardText;
            public ImageView userPicView, numberIcon, userPicFrameView;
        }
    }
}
