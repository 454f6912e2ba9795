/*
 * Builds the full-history screen. onCreate wires the back button and a vertical list, then asks
 * TelsaLiaHelper for the played games. When the callback answers, the contents of games are
 * replaced on the UI thread, and then the empty view is set and the adapter is refreshed.
 * GamesAdapter reads the same games list for its size and its rows. Each row binds one GameInfo
 * into a Holder and opens the game through GameHistoryClickListener.
 */
package com.cmcm.cmgame.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.ArrayList;
import java.util.List;

import app.gamedata.cache.GameInfoCache;
import gameviews.GameHistoryClickListener;
import telsalia.TelsaLiaHelper;

/** The whole play history: the games played last, newest first. */
public class RecentPlayActivity extends Activity {
    public RecyclerView recyclerView;
    public View emptyView;
    /**
     * Shared by the load callback and GamesAdapter. It is cleared and refilled as a whole on each
     * answer, never appended to across loads.
     */
    public final List<GameInfo> games = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cmgame_sdk_activity_recent_play);
        recyclerView = findViewById(R.id.cmgame_sdk_recent_list);
        emptyView = findViewById(R.id.cmgame_sdk_empty_view);
        findViewById(R.id.cmgame_sdk_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final GamesAdapter adapter = new GamesAdapter();
        recyclerView.setAdapter(adapter);
        // runOnUiThread keeps the list change and the notify on the UI thread, whichever thread
        // delivers the callback. RecyclerView expects its data and notifications there.
        TelsaLiaHelper.fetchRecentGameIds(new GameInfoCache.GameInfoCallback() {
            @Override
            public void onGamesLoaded(final List<GameInfo> list) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        games.clear();
                        // A null answer is treated like an empty one: games stays empty and the
                        // empty view shows.
                        if (list != null) {
                            games.addAll(list);
                        }
                        // Decided from games after the refill. For example, 0 games gives VISIBLE
                        // and 3 games give GONE.
                        emptyView.setVisibility(games.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView iconView;
        final TextView nameView;
        final TextView sloganView;

        Holder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.cmgame_sdk_gameIconIv);
            nameView = itemView.findViewById(R.id.cmgame_sdk_gameNameTv);
            sloganView = itemView.findViewById(R.id.cmgame_sdk_game_slogan);
        }
    }

    class GamesAdapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cmgame_sdk_item_recent_play_game, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            GameInfo game = games.get(position);
            TelsaLiaHelper.loadGameIcon(holder.itemView.getContext(), game.getIconUrlSquare(), holder.iconView);
            holder.nameView.setText(game.getName());
            holder.sloganView.setText(game.getSlogan());
            // The listener is given null where the row list in CmGameRecentPlayView passes its
            // adapter.
            holder.itemView.setOnClickListener(new GameHistoryClickListener(null, game));
        }

        @Override
        public int getItemCount() {
            return games.size();
        }
    }
}
