/*
 * Fills a grid of game tiles from the public games list. Each bind with a game sets the name, an
 * online count built from a stored base plus a random offset, the click handler and the tile
 * indices, then posts an item update and an icon load. While a row is bound and attached, its
 * loadListener sits in the shared ListenerRegistry; it leaves on recycle or detach. The owning
 * card sets games, cardInfo and themeName before the adapter is attached, and cardInfo must be
 * non-null because each bind reads its tabId.
 */
package app.cmgame.cube.card;

import app.game.sdk.cube.CardCallback;
import game.list.holder.GameClickListener;
import game.list.holder.GameViewHolder;
import game.list.holder.IconLoadTask;
import game.list.holder.ItemUpdateTask;
import app.listener.ListenerRegistry;
import app.game.misc.RandomUtils;
import app.stats.GameUtils;

import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.ArrayList;
import java.util.List;

public class GameGridAdapter extends RecyclerView.Adapter {
    /**
     * Replaced by the owning card's setGames; positions index straight into it, and a null entry
     * binds to a row left unfilled.
     */
    public List<GameInfo> games = new ArrayList<>();
    /**
     * Copied onto every holder at bind; its tabId is read for each non-null game, so it must be
     * set before any bind.
     */
    public CardCallback cardInfo;
    /**
     * The card sets this to its layout id; it is handed to each tile view as the theme name.
     */
    public String themeName;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cmgame_sdk_item_game_classify_grid, parent, false);
        final GameViewHolder gameViewHolder = new GameViewHolder(itemView);
        // A row leaving the window (also when the whole screen goes without recycling it) leaves
        // the static registry, and a bound row coming back registers again.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // A holder that was created but has never been bound to a game still has a null
                // gameInfo, so attaching it registers nothing.
                if (gameViewHolder.gameInfo != null) {
                    ListenerRegistry.ListenerRegistryHolder.instance.register(gameViewHolder.loadListener);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                ListenerRegistry.ListenerRegistryHolder.instance.unregister(gameViewHolder.loadListener);
            }
        });
        return gameViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GameViewHolder gameViewHolder = (GameViewHolder) holder;
        GameInfo gameInfo = games.get(position);
        gameViewHolder.cubeItem = cardInfo;
        gameViewHolder.themeName = themeName;
        // Reset to pending on each bind, matching the reset in onViewRecycled, so the icon load
        // posted below starts from the same state.
        gameViewHolder.iconLoadPending = true;
        gameViewHolder.gameInfo = gameInfo;
        if (gameInfo != null) {
            gameViewHolder.nameView.setText(gameInfo.getName());

            // getOnlineBase receives the game id and a random candidate between 10000 and 20000;
            // whatever it returns is the base for this game.
            int base = GameUtils.getOnlineBase(gameInfo.getGameId(), RandomUtils.randomInt(10000, 20000));
            // The random offset from randomInt(50) is added on each bind and the sum is saved, so
            // a base of 15000 with an offset of 37 shows and stores 15037.
            int online = RandomUtils.randomInt(50) + base;
            GameUtils.saveOnlineNum(gameInfo.getGameId(), online);
            gameViewHolder.onlineNumView.setText(String.format(gameViewHolder.onlineNumView.getResources().getString(R.string.cmgame_sdk_format_online_num), online));
            gameViewHolder.onlineNumView.setVisibility(View.VISIBLE);

            gameViewHolder.itemView.setOnClickListener(new GameClickListener(gameViewHolder, gameInfo));

            gameViewHolder.gameItemView.setGameInfo(gameViewHolder.gameInfo);
            gameViewHolder.gameItemView.setThemeName(gameViewHolder.themeName);
            gameViewHolder.gameItemView.setStyleVer("v4");
            gameViewHolder.gameItemView.setTabId(gameViewHolder.cubeItem.tabId);
            // Point x goes to subPosition and y to position; without a point the holder keeps the
            // values from its previous bind.
            Point point = gameViewHolder.gameInfo.getPoint();
            if (point != null) {
                gameViewHolder.subPosition = point.x;
                gameViewHolder.position = point.y;
            }
            // position is passed as index X and subPosition as index Y, the opposite of the
            // point's x and y.
            gameViewHolder.gameItemView.setRecycleViewIndexX(gameViewHolder.position);
            gameViewHolder.gameItemView.setRecycleViewIndexY(gameViewHolder.subPosition);

            // Posted to the item view, so the update runs once the row has been handed to the view
            // system.
            gameViewHolder.itemView.post(new ItemUpdateTask(gameViewHolder));

            // Registered on each bind and unregistered in onViewRecycled or when the row is
            // detached.
            ListenerRegistry.ListenerRegistryHolder.instance.register(gameViewHolder.loadListener);

            // The icon load goes through the holder's main handler and runs after this bind
            // returns.
            gameViewHolder.mainHandler.post(new IconLoadTask(gameViewHolder));
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        GameViewHolder gameViewHolder = (GameViewHolder) holder;
        // Unregistering here stops a recycled row from getting load notifications meant for its
        // old game. Clearing the bitmap keeps the old icon from showing until the next load.
        ListenerRegistry.ListenerRegistryHolder.instance.unregister(gameViewHolder.loadListener);
        gameViewHolder.iconView.setImageBitmap(null);
        gameViewHolder.iconLoadPending = true;
    }

    @Override
    public int getItemCount() {
        return games.size();
    }
}
