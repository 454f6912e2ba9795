/*
 * Keeps a list of cube layout entries and an ordered list of card factories, and shows the entries
 * through an inner adapter in a vertical LinearLayoutManager. A factory's index in that list also
 * serves as the view type: getItemViewType finds the first factory that matches an entry, and
 * onCreateViewHolder uses that index to get the layout and holder. setTabId rebuilds the factories
 * around a callback carrying the tab id. renderData filters incoming entries against those
 * factories, so the factories must exist first, either from setTabId or from the automatic call
 * that uses the current tab id.
 */
package com.cmcm.cmgame.common.view.cubeview.componentview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;

import java.util.ArrayList;
import java.util.List;

import app.cmgame.cube.card.GroupCardHolderFactory;
import app.cube.card.HalfCardGroupDelegate;
import app.cube.holder.recent.RecentPlayDelegate;
import app.cube.holder.reward.RewardDelegate;
import app.cube.holder.search.SearchDelegate;
import app.cube.video.VideoCardType;
import app.game.sdk.base.adapter.delegate.BaseCardFactory;
import app.game.sdk.cube.CardCallback;
import app.rankcard.view.RankCardItemType;
import game.list.holder.CubeViewHolder;

/**
 * The list of cube cards of one page (tab). Each layout entry is drawn by the first card factory
 * that takes it; entries no factory takes are left out.
 */
public class CubeRecyclerView extends RecyclerView {
    public final List<CubeLayoutInfo> cards = new ArrayList<>();
    public final List<BaseCardFactory> factories = new ArrayList<>();
    /**
     * Starts with an empty tab id; renderData falls back to it if setTabId was never called.
     */
    public CardCallback cardCallback = new CardCallback("");
    public final CubeAdapter adapter = new CubeAdapter();

    public CubeRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public CubeRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    /** Sets the page (tab) id the cards belong to, and the factories of the cards. */
    public void setTabId(String tabId) {
        cardCallback = new CardCallback(tabId);
        // Order matters: the first matching factory wins, so an entry that several factories
        // accept is drawn by the earlier one.
        factories.clear();
        factories.add(new SearchDelegate(cardCallback));
        factories.add(new RewardDelegate(cardCallback));
        factories.add(new RecentPlayDelegate(cardCallback));
        factories.add(new GroupCardHolderFactory(cardCallback));
        factories.add(new RankCardItemType(cardCallback));
        factories.add(new VideoCardType(cardCallback));
        factories.add(new HalfCardGroupDelegate(cardCallback));
        // The cards already shown may now match different factories, so their view types are
        // worked out again.
        adapter.notifyDataSetChanged();
    }

    /** Shows the cards: replacing the ones shown when replace is set, else after them. */
    public void renderData(List<CubeLayoutInfo> list, boolean replace) {
        if (factories.isEmpty()) {
            setTabId(cardCallback.tabId);
        }
        if (replace) {
            cards.clear();
        }
        if (list != null) {
            for (CubeLayoutInfo info : list) {
                // The position tested is where the entry would land, cards.size() before it is
                // added, so a factory that checks position sees the final index; for example, with
                // 3 cards shown the next entry is tested at 3, and a rejected entry leaves the
                // next one also tested at 3.
                if (findFactory(info, cards.size()) >= 0) {
                    cards.add(info);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private int findFactory(CubeLayoutInfo info, int position) {
        for (int i = 0; i < factories.size(); i++) {
            if (factories.get(i).matchesItem(info, position)) {
                return i;
            }
        }
        return -1;
    }

    public class CubeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return cards.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The returned factory index is what onCreateViewHolder uses to pick the factory back
            // out of factories.
            return findFactory(cards.get(position), position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            BaseCardFactory factory = factories.get(viewType);
            View view = LayoutInflater.from(parent.getContext()).inflate(factory.getLayoutId(), parent, false);
            return factory.createViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Holders that are not a CubeViewHolder are left unbound.
            if (holder instanceof CubeViewHolder) {
                ((CubeViewHolder<?>) holder).bind(cards.get(position), cardCallback, position);
            }
        }

        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            // Lets a holder release what it took on in bind before the holder is reused.
            if (holder instanceof CubeViewHolder) {
                ((CubeViewHolder<?>) holder).unbind();
            }
        }
    }
}
