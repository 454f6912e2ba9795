/*
 * Inflates a layout with a grid list of itemCount columns and a more link, starts hidden, and
 * reloads the play history on each attach. The reload goes through TelsaLiaHelper with a
 * RecentPlayUpdater for this view. The Adapter binds gameList; entries without a game id are drawn
 * as blank places with the default icon and no click. Real entries load their square icon and name
 * and open through GameHistoryClickListener, which receives the adapter.
 */
package com.cmcm.cmgame.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.ArrayList;
import java.util.List;

import gameviews.GameHistoryClickListener;
import gameviews.RecentPlayClickListener;
import gameviews.RecentPlayUpdater;
import telsalia.TelsaLiaHelper;

/**
 * The recently played games of the game list: a row of icons (empty places when fewer were
 * played) and a "more" link to the whole history. Hidden when nothing was played.
 */
public class CmGameRecentPlayView extends LinearLayout {
    public final Context context;
    /** Number of places in the row. */
    public int itemCount = 4;
    public final Adapter adapter = new Adapter();
    public RecyclerView recyclerView;

    public CmGameRecentPlayView(Context context) {
        this(context, null);
    }

    public CmGameRecentPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.cmgame_sdk_recent_play_view, this, true);
        recyclerView = findViewById(R.id.cmgame_sdk_recent_list);
        recyclerView.setLayoutManager(new GridLayoutManager(context, itemCount));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.cmgame_sdk_recent_more).setOnClickListener(new RecentPlayClickListener(this));
        // Starts GONE, and no code in this class sets it visible, so the view stays hidden until
        // other code does.
        setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Every attach sends a fresh history request, so the row is current when the list is shown
        // again.
        refresh();
    }

    /** Loads the play history again. */
    public void refresh() {
        TelsaLiaHelper.fetchRecentGameIds(new RecentPlayUpdater(this));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.cmgame_sdk_gameIconIv);
            nameView = itemView.findViewById(R.id.cmgame_sdk_gameNameTv);
        }
    }

    public class Adapter extends RecyclerView.Adapter<Holder> {
        /**
         * Not filled in this class. Entries with an empty id give blank places; for example, 2
         * played games plus 2 blanks fill 4 places.
         */
        public final List<GameInfo> gameList = new ArrayList<>();

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cmgame_sdk_item_recent_game, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            GameInfo game = gameList.get(position);
            // An empty or null id marks a blank, and TextUtils.isEmpty covers both.
            if (TextUtils.isEmpty(game.getGameId())) {
                // an empty place
                holder.iconView.setImageResource(R.drawable.cmgame_sdk_default_loading_game);
                holder.nameView.setText("");
                // Clearing the listener matters for recycled rows, which may still hold a real
                // game's click.
                holder.itemView.setOnClickListener(null);
                return;
            }
            TelsaLiaHelper.loadGameIcon(holder.itemView.getContext(), game.getIconUrlSquare(), holder.iconView);
            holder.nameView.setText(game.getName());
            holder.itemView.setOnClickListener(new GameHistoryClickListener(this, game));
        }

        @Override
        public int getItemCount() {
            return gameList.size();
        }
    }
}
