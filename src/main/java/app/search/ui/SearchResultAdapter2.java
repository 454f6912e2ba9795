/*
 * Lists search results where section headers and games share one list: items holds GameInfo
 * entries and each entry's show type serves as the view type, with 100 getting TitleHolder and
 * every other value GameHolder. Binding a game row finds the nearest header above it to name the
 * report tab, builds report data, logs a show, and attaches a click that may send a stats event,
 * logs a click when keyword is set, and starts the game. Callers fill items, keyword and listener
 * directly, since the adapter has no setters and calls no notify method itself.
 */
package app.search.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.report.GameItemReport;

import telsalia.TelsaLiaHelper;
import app.stats.GameMainEvent;
import app.stats.GameUtils;

import java.util.ArrayList;

public class SearchResultAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Headers and games sit here together in display order, and adapter positions index straight
     * into it.
     */
    public ArrayList<GameInfo> items= new ArrayList<>();
    public SearchClickListener listener;
    /**
     * Starts empty, not null; null switches reports to the favorite page and skips click reports.
     */
    public String keyword = "";
    /**
     * true picks cmgame_sdk_search_title_layout for headers, false picks
     * cmgame_sdk_search_title_layout2.
     */
    public boolean altTitleLayout;

    public SearchResultAdapter2(boolean altTitleLayout, SearchClickListener listener) {
        this.listener = listener;
        this.altTitleLayout = altTitleLayout;
    }

    public static class GameHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public ImageView icon;
        public TextView title;
        public TextView tag;
        public TextView desc;

        public GameHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            icon = itemView.findViewById(R.id.game_icon_img);
            title = itemView.findViewById(R.id.game_title_tv);
            tag = itemView.findViewById(R.id.game_tag_tv);
            desc = itemView.findViewById(R.id.game_desc_tv);
            TextView playBtn = itemView.findViewById(R.id.play_btn);
        }
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.cmgame_sdk_tvTitle);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The show type is returned as is, so onCreateViewHolder receives it as viewType.
        return items.get(position).getShowType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 is handled before the switch but inflates the same game layout the default branch
        // does.
        if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cmgame_sdk_search_item_layout, null);
                return new GameHolder(view);
        }

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 100:
                View view = inflater.inflate(altTitleLayout ? R.layout.cmgame_sdk_search_title_layout : R.layout.cmgame_sdk_search_title_layout2, null);
                return new TitleHolder(view);
            // Any type other than 100, including unknown ones, gets a game row.
            default:
                view = inflater.inflate(R.layout.cmgame_sdk_search_item_layout, null);
                return new GameHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GameInfo gameInfo = items.get(position);

        // Dispatch goes by holder class, so the holder chosen in onCreateViewHolder decides which
        // branch runs.
        if (holder instanceof TitleHolder) {
            TitleHolder titleHolder = (TitleHolder) holder;
            titleHolder.title.setText(gameInfo.getName());
        } else if (holder instanceof GameHolder) {
                GameHolder gameHolder = (GameHolder) holder;
                TelsaLiaHelper.loadGameIcon(gameHolder.icon.getContext(),
                        gameInfo.getIconUrlSquare(), gameHolder.icon);
                gameHolder.title.setText(gameInfo.getName());
                // Tags are joined with " | " and no trailing separator; tags puzzle and casual
                // give "puzzle | casual".
                StringBuilder sbTag = new StringBuilder();
                for (int i = 0; i < gameInfo.getTypeTagList().size(); i++) {
                    sbTag.append(gameInfo.getTypeTagList().get(i));
                    if (i < gameInfo.getTypeTagList().size() - 1) {
                        sbTag.append(" | ");
                    }
                }
                String title = "";

                // If the holder has no adapter position, getAdapterPosition gives -1 and the
                // header scan below does not run.
                int pos = holder.getAdapterPosition();

                // the nearest section title at or above this item
                for (int i = pos; i >= 0; i--) {
                    // Scanning stops at the first header, so with header A, game 1, header B, game
                    // 2, the row for game 2 gets B.
                    if (items.get(i).getShowType() == 100) {
                        title = items.get(i).getName();
                        break;
                    }
                }

                // Rows with no header above them are shifted down by one; a game at adapter
                // position 0 with no header reports -1.
                if (TextUtils.isEmpty(title)) {
                    pos = holder.getAdapterPosition() - 1;
                }
                // Unlike HotGameDelegate, pos goes in the last argument here and the fourth is 0.
                GameItemReport.ReportData report =
                        new GameItemReport.ReportData(keyword == null ? "favorite_page" : "search_page",
                                title, "v2", 0, pos);
                gameHolder.tag.setText(sbTag);
                gameHolder.desc.setText(gameInfo.getSlogan());
                // The anonymous listener captures gameInfo and report from this bind, and a fresh
                // one replaces it on each rebind.
                gameHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener only gates the stats event; none of its methods are called,
                        // since SearchClickListener declares none.
                        if (listener != null) {
                            GameMainEvent event = new GameMainEvent();
                            String name = gameInfo.getName();
                            String tab = v.getContext().getString(R.string.cmgame_sdk_search_guess);
                            // Action and page are fixed for every click; tab is the localized
                            // search-guess string and gamename the game's name.
                            event.setAction(2);
                            event.setPage(1);
                            event.putValue("tab", tab);
                            event.putValue("gamename", name);
                            event.send();
                        }

                        // Click reports need a non-null keyword, while the show report below goes
                        // out regardless.
                        if (keyword != null) {
                            GameItemReport.Holder.INSTANCE.reportClick(
                                    gameInfo.getGameId(), keyword, gameInfo.getTypeTagList(), report.page, report.tab, report.version, report.row, report.position);
                        }
                        // The game starts on every click, whatever the listener and keyword are.
                        GameUtils.startGame(gameInfo, report);
                    }
                });

                GameItemReport.Holder.INSTANCE.reportShow(
                        gameInfo.getGameId(), keyword, gameInfo.getTypeTagList(), report.page, report.tab, report.version, report.row, report.position);
        }

    }

    /**
     * Declares no methods; the adapter only checks whether an instance was given.
     */
    public interface SearchClickListener {

    }
}
