/*
 * Binds a rank card item. bind records the tab and template ids, attaches the adapter and asks a
 * RankCardPresenter to load data, which calls back into showTitle and showGames. showGames fills
 * three podium slots from the first three games and gives the rest to RankingAdapter in the
 * non-scrolling list below. unbind detaches the presenter and removes the adapter.
 */
package app.rankcard.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.game.sdk.cube.CardCallback;
import app.ranking.adapter.RankingAdapter;
import game.list.holder.CubeViewHolder;
import app.game.misc.AdConfigHolder;
import app.game.misc.RandomUtils;
import app.game.sdk.base.presenter.BaseCardPresenter;
import app.stats.GameUtils;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.R;
import com.cmcm.cmgame.R;
import com.cmcm.cmgame.cube.rankcard.reportview.RankCardReportLayout;
import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.ArrayList;
import java.util.List;

public class RankCardViewHolder extends CubeViewHolder implements RankCardView {

    public RecyclerView rankingRecycler;
    public RankingAdapter adapter;
    public String tabId;
    public String templateId;
    public List<GameInfo> games;

    public RankCardViewHolder(@NonNull View itemView) {
        super(itemView);
        // This list is created once and reused; showGames clears and refills it on each call.
        games = new ArrayList<>();

        secondItemLayout = itemView.findViewById(R.id.cmgame_sdk_rank_rl_second_item);
        firstItemLayout = itemView.findViewById(R.id.cmgame_sdk_rank_rl_first_item);
        thirdItemLayout = itemView.findViewById(R.id.cmgame_sdk_rank_rl_third_item);
        secondIcon = itemView.findViewById(R.id.cmgame_sdk_rank_game_icon_second);
        firstIcon = itemView.findViewById(R.id.cmgame_sdk_rank_game_icon_first);
        thirdIcon = itemView.findViewById(R.id.cmgame_sdk_rank_game_icon_circle_bg_third);
        secondName = itemView.findViewById(R.id.cmgame_sdk_rank_game_name_second);
        firstName = itemView.findViewById(R.id.cmgame_sdk_rank_game_name_first);
        thirdName = itemView.findViewById(R.id.cmgame_sdk_rank_game_name_third);
        secondOnlineNum = itemView.findViewById(R.id.cmgame_sdk_rank_game_online_num_second);
        firstOnlineNum = itemView.findViewById(R.id.cmgame_sdk_rank_game_online_num_first);
        thirdOnlineNum = itemView.findViewById(R.id.cmgame_sdk_rank_game_online_num_third);
        title = itemView.findViewById(R.id.cmgame_sdk_rank_title_tv);
        rankingRecycler = itemView.findViewById(R.id.rankingRecyclerView);
        rankingRecycler.setLayoutManager(new NonScrollLayoutManager(this, itemView.getContext()));
        // The adapter is created here but attached only in bind, and unbind removes it again.
        adapter = new RankingAdapter();
    }

    @Override
    public BaseCardPresenter createPresenter() {
        return new RankCardPresenter(this);
    }

    @Override
    public void bind(CubeLayoutInfo data, CardCallback callback, int position) {
        // The ids are stored before loadData because the presenter calls showGames synchronously
        // when every game is cached, and showGames reads them.
        tabId = callback.tabId;
        templateId = data.getId();
        rankingRecycler.setAdapter(adapter);
        // The presenter reads the callback's tabId for its registry lookup, so the callback must
        // be set before loadData.
        presenter.callback = callback;
        presenter.loadData(data, position);
    }

    public RankCardReportLayout secondItemLayout;

    public RankCardReportLayout firstItemLayout;

    public RankCardReportLayout thirdItemLayout;

    public ImageView secondIcon;

    public ImageView firstIcon;

    public ImageView thirdIcon;

    public TextView secondName;

    public TextView firstName;

    public TextView thirdName;

    public TextView secondOnlineNum;

    public TextView firstOnlineNum;

    public TextView thirdOnlineNum;

    public TextView title;
    @Override
    public void showGames(List<GameInfo> list){
        // An empty list returns early, so the games and podium shown before stay in place.
        if (GameUtils.isEmpty(list)) {
            return;
        }
        games.clear();
        games.addAll(list);
        if (games == null || games.size() == 0) {
            itemView.setVisibility(View.GONE);
            return;
        } else {
            itemView.setVisibility(View.VISIBLE);
        }

        // the first three games fill the podium, the rest go to the list below
        List<GameInfo> otherCommonGames = new ArrayList<>();
        RankCardReportLayout[] rankCardReportLayouts = new RankCardReportLayout[]{firstItemLayout, secondItemLayout, thirdItemLayout};
        ImageView[] gameIcons = new ImageView[]{firstIcon, secondIcon, thirdIcon};
        TextView[] gameNames = new TextView[]{firstName, secondName, thirdName};
        TextView[] onlineNumTxt = new TextView[]{firstOnlineNum, secondOnlineNum, thirdOnlineNum};

        // Indexes 0, 1 and 2 fill the first, second and third podium slots; with five games,
        // indexes 3 and 4 go to the adapter. With fewer than three games, the unused slots are
        // left as they were.
        for (int i = 0; i < games.size(); i ++) {
            GameInfo info = games.get(i);
            if (i >= 3) {
                otherCommonGames.add(info);
                continue;
            }

            AdConfigHolder.ImageLoader.load(gameIcons[i].getContext(), info.getIconUrlSquare(), gameIcons[i], R.drawable.cmgame_sdk_default_loading_game);
            gameNames[i].setText(info.getName());
            // The shown count is GameUtils.getOnlineBase for the game id, given a random value
            // between 10000 and 20000, plus RandomUtils.randomUpTo(50), so the text can differ
            // each time showGames runs.
            int baseNum = GameUtils.getOnlineBase(info.getGameId(), RandomUtils.randomBetween(10000, 20000));
            int onlineNum = RandomUtils.randomUpTo(50) + baseNum;
            onlineNumTxt[i].setText(String.format(onlineNumTxt[i].getResources().getString(R.string.cmgame_sdk_format_online_num), onlineNum));
            RankCardReportLayout layout = rankCardReportLayouts[i];
            // Each podium layout carries the game and both ids and gets its own click listener for
            // that game.
            layout.setGameInfo(info);
            layout.setTabId(tabId);
            layout.setTemplateId(templateId);
            layout.setVisibility(View.VISIBLE);
            layout.setOnClickListener(new GameItemClickListener(this, info));
        }

        // The adapter gets the same ids before its list is replaced and fully redrawn; with three
        // or fewer games, the list below is emptied.
        adapter.tabId = tabId;
        adapter.templateId = templateId;
        adapter.games.clear();
        adapter.games.addAll(otherCommonGames);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void unbind() {
        presenter.detach();
        rankingRecycler.setAdapter(null);
    }

    @Override
    public void showTitle(String title) {
        // An empty title keeps the title view's current visibility and text.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        if (this.title.getVisibility() != View.VISIBLE) {
            this.title.setVisibility(View.VISIBLE);
        }
        this.title.setText(title);
    }
}
