/*
 * Runs game search in one RecyclerView. onCreate wires the views, registers four row delegates in
 * a fixed order and shows related games. Submitting a query cancels any pending MSG_SEARCH and
 * calls search(), which posts the keyword to SEARCH_URL with a SearchResultCallback, or shows hot
 * games again when the key is empty. A delayed MSG_SEARCH runs on the main thread and reads
 * searchKey when it fires. SearchAdapter asks its delegates in registration order for each row, so
 * a delegate's place in that order is its view type.
 */
package com.cmcm.cmgame.search;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.game.core.list.adapter.delegate.ItemViewDelegate;
import app.game.misc.HttpClient;
import app.search.ui.EmptyStateAdapter;
import app.search.ui.HotGameDelegate;
import app.search.ui.RelatedGameLoader;
import app.search.ui.SearchResultAdapter;
import app.search.ui.SearchResultCallback;
import app.search.ui.TitleItemDelegate;

/**
 * Searches the game catalogue. Typing searches after a short pause (message 100); the results,
 * a title row, hot games or an empty state show in one list, each kind by its own delegate.
 */
public class CmSearchActivity extends Activity {
    public static final String SEARCH_URL = "/xyx_sdk/game/search";
    /**
     * What the handler acts on. The search text is not carried in the message; it is read from
     * searchKey when the message runs.
     */
    public static final int MSG_SEARCH = 100;
    /** Show type of the empty-state row. */
    public static final int SHOW_TYPE_EMPTY = -1;
    /**
     * Show types are set on GameInfo rows so the delegates can tell rows apart. The title's 100
     * equals MSG_SEARCH in value only, and the two are never compared.
     */
    public static final int SHOW_TYPE_TITLE = 100;
    public static final int SHOW_TYPE_HOT_GAME = 102;

    /** The text in the search box (null before anything was typed). */
    public String searchKey;
    /** Names of the last results, joined by "-", for the reports. */
    public String searchResultNames = "";
    /**
     * showEmptyResult clears this list, so no stale results remain behind an empty screen.
     */
    public final List<GameInfo> searchResultList = new ArrayList<>();

    public CmSearchView searchView;
    public View loadingView;
    public RecyclerView recyclerView;
    public SearchAdapter searchAdapter;

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread and search() may touch
     * views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SEARCH) {
                // Uses the field and not the message, so a delayed search always sends the text
                // that is current when it fires.
                search(searchKey);
            }
        }
    };

    /** Receives what the search box reports. */
    public static class SearchQueryListener implements CmSearchView.OnQueryListener {
        public final CmSearchActivity activity;

        public SearchQueryListener(CmSearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onQuerySubmit(String query) {
            activity.searchKey = query;
            // Drops a pending delayed search before searching at once, so the same text does not
            // lead to a second request.
            activity.handler.removeMessages(MSG_SEARCH);
            activity.search(query);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cmgame_sdk_activity_search);
        searchView = findViewById(R.id.cmgame_sdk_search_view);
        loadingView = findViewById(R.id.cmgame_sdk_loading_view);
        recyclerView = findViewById(R.id.cmgame_sdk_search_list);
        findViewById(R.id.cmgame_sdk_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Registration order sets the view types: title 0, hot game 1, result 2, empty 3. An item
        // an earlier delegate accepts never reaches a later one.
        searchAdapter = new SearchAdapter();
        searchAdapter.register(new TitleItemDelegate());
        searchAdapter.register(new HotGameDelegate(this));
        searchAdapter.register(new SearchResultAdapter(this));
        searchAdapter.register(new EmptyStateAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(searchAdapter);
        searchView.setOnQueryListener(new SearchQueryListener(this));
        // The loading view starts hidden; search() shows it when a request goes out.
        loadingView.setVisibility(View.GONE);
        showHotGames();
    }

    @Override
    protected void onDestroy() {
        // Removes any pending MSG_SEARCH, so no delayed search sends a request after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** Before a search: a title row and the games related to the search page. */
    public void showHotGames() {
        List<GameInfo> items = new ArrayList<>();
        List<GameInfo> related = new RelatedGameLoader().getRelatedGames("search_page");
        // With no related games the list is set empty: no title row shows without games under it.
        if (related != null && !related.isEmpty()) {
            // A bare GameInfo serves as the title row; only its name and show type are set.
            GameInfo title = new GameInfo();
            title.setName(getString(R.string.cmgame_sdk_search_guess));
            title.setShowType(SHOW_TYPE_TITLE);
            items.add(title);
            for (GameInfo game : related) {
                // Changes the show type on the GameInfo objects the loader returned, not on
                // copies.
                game.setShowType(SHOW_TYPE_HOT_GAME);
                items.add(game);
            }
        }
        searchAdapter.setItems(items);
    }

    public void search(String key) {
        // TextUtils.isEmpty is true for both null and "", so clearing the box brings back the hot
        // games and sends no request.
        if (TextUtils.isEmpty(key)) {
            showHotGames();
            return;
        }
        // Shown before the asynchronous post; SearchResultCallback gets the activity to act on the
        // reply.
        loadingView.setVisibility(View.VISIBLE);
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", key);
        HttpClient.post(SEARCH_URL, params, new SearchResultCallback(this));
    }

    /** Nothing found: one empty-state row. */
    public static void showEmptyResult(CmSearchActivity activity) {
        // Replaces the whole list with a single row of type -1.
        List<GameInfo> items = new ArrayList<>();
        GameInfo empty = new GameInfo();
        empty.setShowType(SHOW_TYPE_EMPTY);
        items.add(empty);
        // Clears the stored results too, so they match what is on screen.
        activity.searchResultList.clear();
        activity.searchAdapter.setItems(items);
    }

    /** A list whose rows are drawn by the first registered delegate that takes each item. */
    public static class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Order matters: an index in this list is the view type the adapter hands to RecyclerView.
         */
        private final List<ItemViewDelegate> delegates = new ArrayList<>();
        private final List<Object> items = new ArrayList<>();

        public void register(ItemViewDelegate delegate) {
            delegates.add(delegate);
        }

        /**
         * Copies the given items into its own list, so later changes to the caller's list don't
         * show until the next setItems. A null list clears the rows.
         */
        public void setItems(List<?> list) {
            items.clear();
            if (list != null) {
                items.addAll(list);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Linear scan that takes the first match: an item accepted by delegates 1 and 2 gets
            // type 1.
            Object item = items.get(position);
            for (int i = 0; i < delegates.size(); i++) {
                if (delegates.get(i).isForViewType(item, position)) {
                    return i;
                }
            }
            // Returned when no delegate accepts the item; the create and bind methods treat any
            // negative type as a blank row.
            return -1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An unmatched item gets an empty placeholder View, so it shows as a blank row and no
            // delegate is asked to build it.
            if (viewType < 0) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
            }
            ItemViewDelegate delegate = delegates.get(viewType);
            View view = LayoutInflater.from(parent.getContext()).inflate(delegate.getLayoutId(), parent, false);
            return delegate.onCreateViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Recomputes the type rather than reading it from the holder. The answer matches the
            // one the holder was created with as long as items and delegates have not changed
            // since.
            int viewType = getItemViewType(position);
            // Placeholder rows have nothing to bind.
            if (viewType >= 0) {
                delegates.get(viewType).onBindViewHolder(holder, items.get(position), position);
            }
        }
    }
}
