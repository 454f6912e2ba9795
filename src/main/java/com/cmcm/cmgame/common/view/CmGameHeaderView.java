/*
 * Shows reward cards as a RecyclerView with the RewardAdapter set in the constructor and nested
 * scrolling off. Each bound row copies the card callback and templateId into its RewardViewHolder
 * and shows the name and icon. It shows a badge with the red point count when that count is above
 * zero, and it clicks through RewardCardClickListener with the holder and card. On attach, when
 * AdConfigHolder.rewardEnabled is set, a new JiliTaskManager is created with a TaskStatCallback
 * for this view and asked for the task stats.
 */
package com.cmcm.cmgame.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gamedata.bean.RewardCardDescInfo;

import java.util.ArrayList;
import java.util.List;

import app.game.misc.AdConfigHolder;
import app.game.misc.GridSpacingItemDecoration;
import app.game.misc.JiliTaskManager;
import app.game.sdk.cube.CardCallback;
import gameviews.RewardCardClickListener;

/**
 * The reward entries at the top of the game list (challenges, points, membership, ...), one grid
 * column each. Entries with something to collect show a red point with the count.
 */
public class CmGameHeaderView extends RecyclerView {
    public final Context context;
    public final List<RewardCardDescInfo.Data> rewardList = new ArrayList<>();
    public GridSpacingItemDecoration itemDecoration;
    public GridLayoutManager gridLayoutManager;
    public final RewardAdapter adapter = new RewardAdapter();
    /**
     * Starts as a CardCallback built with an empty string and is replaced by setCubeContext. Rows
     * bound later take the new value, while rows already bound keep the old one until they are
     * rebound.
     */
    public CardCallback cardCallback = new CardCallback("");
    /** Id of the card (template) the header belongs to; its title in the reports. */
    public String templateId;
    public JiliTaskManager taskManager;

    /** Gives the red point counts to a header, from any thread. */
    public static class RewardListHolder {
        public final CmGameHeaderView owner;

        /**
         * Holds only the owning header, which subclasses such as TaskStatCallback reach through
         * it.
         */
        public RewardListHolder(CmGameHeaderView owner) {
            this.owner = owner;
        }
    }

    /** Hears the challenge task stats for the header's red points. */
    public static class TaskStatCallback extends RewardListHolder implements JiliTaskManager.TaskStatListener {
        public TaskStatCallback(CmGameHeaderView owner) {
            super(owner);
        }
    }

    public static class RewardViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;
        public final TextView tipView;
        public final TextView badgeView;
        public final View vipView;
        /**
         * Copied from the header's cardCallback at bind time, for the click listener that receives
         * this holder.
         */
        public CardCallback themeHolder;
        /**
         * Set to the header's templateId at bind time.
         */
        public String themeTitle;

        public RewardViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.cmgame_sdk_reward_icon);
            nameView = itemView.findViewById(R.id.cmgame_sdk_reward_name);
            tipView = itemView.findViewById(R.id.cmgame_sdk_reward_tip);
            badgeView = itemView.findViewById(R.id.cmgame_sdk_reward_badge);
            vipView = itemView.findViewById(R.id.cmgame_sdk_reward_vip);
        }
    }

    public CmGameHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public CmGameHeaderView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setAdapter(adapter);
        setNestedScrollingEnabled(false);
    }

    public void setCubeContext(CardCallback callback) {
        this.cardCallback = callback;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (AdConfigHolder.rewardEnabled) {
            // Each attach makes a new manager: attaching twice creates two, and the field keeps
            // only the latest.
            taskManager = new JiliTaskManager(new TaskStatCallback(this));
            taskManager.fetchTaskStat();
        }
    }

    public class RewardAdapter extends RecyclerView.Adapter<RewardViewHolder> {

        @NonNull
        @Override
        public RewardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cmgame_sdk_item_reward_card, parent, false);
            return new RewardViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RewardViewHolder holder, int position) {
            RewardCardDescInfo.Data card = rewardList.get(position);
            // Read at bind time, so setCubeContext and setTemplateId affect only rows bound after
            // the call.
            holder.themeHolder = cardCallback;
            holder.themeTitle = templateId;
            holder.nameView.setText(card.getName());
            AdConfigHolder.ImageLoader.load(holder.itemView.getContext(), card.getIcon(), holder.iconView, R.drawable.cmgame_sdk_default_loading_game);
            // Only positive counts show. For example, 3 shows "3", while zero or a negative count
            // hides the badge.
            if (card.getRedPoint() > 0) {
                holder.badgeView.setText(String.valueOf(card.getRedPoint()));
                holder.badgeView.setVisibility(VISIBLE);
            } else {
                holder.badgeView.setVisibility(GONE);
            }
            // The tip and VIP views are reset on each bind, so a recycled row never keeps them
            // visible.
            holder.tipView.setVisibility(GONE);
            holder.vipView.setVisibility(GONE);
            holder.itemView.setOnClickListener(new RewardCardClickListener(holder, card));
        }

        @Override
        public int getItemCount() {
            return rewardList.size();
        }
    }
}
