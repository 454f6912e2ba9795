/*
 * Shows games as ranked rows in a RecyclerView, and each row passes the list's tab and template
 * ids to its report layout and its click event. Binding fills the row's text, sets a placeholder
 * icon and marks the icon as pending. The holder's listener loads the real icon later, when the
 * shared listener registry notifies it and the row is visible. Registration follows the row's
 * lifecycle: it is added on bind and on attach, and removed on detach and on recycle, where the
 * icon is also cleared.
 */
package app.ranking.adapter;

import telsalia.TelsaLiaHelper;
import app.listener.ListenerRegistry.Listener;
import app.listener.ListenerRegistry.ListenerRegistryHolder;
import app.game.misc.ViewUtils;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.cube.rankcard.reportview.RankCardReportLayout;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.ArrayList;
import java.util.Locale;

public class RankingAdapter extends RecyclerView.Adapter {
    /**
     * getItemCount and onBindViewHolder read this list directly by position; tabId and templateId
     * are handed unchanged to every row.
     */
    public ArrayList<GameInfo> games = new ArrayList<>();
    public String tabId;
    public String templateId;

    public static class RankingViewHolder extends RecyclerView.ViewHolder {
        // Loads the icon once, the first time the item is notified while visible
        public Listener imageLoadCallback = new Listener() {
            @Override
            public void onNotify() {
                RankingViewHolder ranking_viewHolder = RankingViewHolder.this;
                // All four conditions are checked on each notification; clearing imageLoadPending
                // before the load makes later notifications skip this row until it is bound or
                // recycled again.
                if (ranking_viewHolder.iconImage != null && ranking_viewHolder.gameInfo != null && ranking_viewHolder.imageLoadPending && ViewUtils.isVisible(ranking_viewHolder.itemView)) {
                    RankingViewHolder ranking_viewHolder2 = RankingViewHolder.this;
                    ranking_viewHolder2.imageLoadPending = false;
                    TelsaLiaHelper.loadGameIcon(ranking_viewHolder2.iconImage.getContext(), RankingViewHolder.this.gameInfo.getIconUrlSquare(), RankingViewHolder.this.iconImage);
                }
            }
        };
        public ImageView iconImage;
        public boolean imageLoadPending = true;
        public final View divideLine;
        public TextView descText;
        public GameInfo gameInfo;
        public TextView rankingNumText;
        public RankCardReportLayout reportLayout;
        public TextView tagText;
        public TextView titleText;

        public RankingViewHolder(@NonNull View view) {
            super(view);
            this.reportLayout = (RankCardReportLayout) view.findViewById(R.id.root_view);
            this.rankingNumText = (TextView) view.findViewById(R.id.cmgame_sdk_rank_adapter_item_ranking_num);
            this.iconImage = (ImageView) view.findViewById(R.id.cmgame_sdk_rank_adapter_item_game_icon_img);
            this.titleText = (TextView) view.findViewById(R.id.cmgame_sdk_rank_adapter_item_game_title_tv);
            this.tagText = (TextView) view.findViewById(R.id.cmgame_sdk_rank_adapter_item_game_tag_tv);
            this.descText = (TextView) view.findViewById(R.id.cmgame_sdk_rank_adapter_item_game_desc_tv);
            this.divideLine = view.findViewById(R.id.cmgame_sdk_rank_adapter_item_divide_line);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Only a holder that has been bound, with gameInfo set, registers; removing it
                    // first keeps a reattached row from being added twice.
                    if (RankingViewHolder.this.gameInfo != null) {
                        ListenerRegistryHolder.instance.unregister(RankingViewHolder.this.imageLoadCallback);
                        ListenerRegistryHolder.instance.register(RankingViewHolder.this.imageLoadCallback);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // A detached row stops receiving notifications.
                    ListenerRegistryHolder.instance.unregister(RankingViewHolder.this.imageLoadCallback);
                }
            });
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        int itemCount = getItemCount();
        RankingViewHolder rankingViewHolder = (RankingViewHolder) viewHolder;
        GameInfo gameInfo = this.games.get(i);
        String str = this.tabId;
        String str2 = this.templateId;
        rankingViewHolder.gameInfo = gameInfo;
        // Reset so that a rebound holder loads the icon for its new game rather than keeping the
        // previous one's state.
        rankingViewHolder.imageLoadPending = true;
        rankingViewHolder.reportLayout.setGameInfo(gameInfo);
        rankingViewHolder.reportLayout.setTabId(str);
        rankingViewHolder.reportLayout.setTemplateId(str2);
        // The placeholder stays until onNotify loads the real icon, so a reused row does not show
        // the previous game's image in the meantime.
        rankingViewHolder.iconImage.setImageResource(R.drawable.cmgame_sdk_default_loading_game);
        rankingViewHolder.titleText.setText(gameInfo.getName());
        StringBuilder sb = new StringBuilder();
        // Joins the tags with " | ", so ["Puzzle", "Casual"] becomes "Puzzle | Casual"; an empty
        // list gives empty text.
        for (int i2 = 0; i2 < gameInfo.getTypeTagList().size(); i2++) {
            sb.append(gameInfo.getTypeTagList().get(i2));
            if (i2 < gameInfo.getTypeTagList().size() - 1) {
                sb.append(" | ");
            }
        }
        // Ranks shown in this list start at 4
        rankingViewHolder.rankingNumText.setText(String.format(Locale.getDefault(), "%d", Integer.valueOf(i + 4)));
        rankingViewHolder.tagText.setText(sb);
        rankingViewHolder.descText.setText(gameInfo.getSlogan());
        // A new listener is made on every bind, holding this row's game and the adapter's ids as
        // they are now.
        rankingViewHolder.itemView.setOnClickListener(new RankingClickListener(rankingViewHolder, gameInfo, str, str2));
        // 4 is View.INVISIBLE and 0 is View.VISIBLE: the last row hides its divider but keeps its
        // space, so with 5 items only position 4 hides it.
        rankingViewHolder.divideLine.setVisibility(i == itemCount + -1 ? 4 : 0);
        // Registering lets the registry's notifications trigger the icon load. onViewRecycled
        // or detaching the row removes it again.
        ListenerRegistryHolder.instance.unregister(rankingViewHolder.imageLoadCallback);
        ListenerRegistryHolder.instance.register(rankingViewHolder.imageLoadCallback);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new RankingViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cmgame_sdk_ranking_adapter_item, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder viewHolder) {
        RankingViewHolder rankingViewHolder = (RankingViewHolder) viewHolder;
        super.onViewRecycled(rankingViewHolder);
        // Unregistering, clearing the bitmap and resetting the flag leave the holder like a fresh
        // one for its next bind.
        ListenerRegistryHolder.instance.unregister(rankingViewHolder.imageLoadCallback);
        rankingViewHolder.iconImage.setImageBitmap((Bitmap) null);
        rankingViewHolder.imageLoadPending = true;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.games.size();
    }
}
