/*
 * Receives the HTTP search response, parses it with Gson into a SearchBean, and posts all view and
 * list updates to the activity's handler. A failure, a parse error or a missing or empty games
 * list each hide the loading view and show the empty result. Otherwise the activity's name string
 * and result list are rebuilt from the games and handed to the search adapter.
 */
package app.search.ui;

import app.game.misc.HttpClient;
import app.stats.GameUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import android.util.Log;
import android.view.View;

import com.cmcm.cmgame.bean.SearchBean;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.search.CmSearchActivity;

import java.util.List;

public class SearchResultCallback implements HttpClient.HttpCallback {

    public final CmSearchActivity activity;

    public SearchResultCallback(CmSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable cause) {
        Log.e("CmSearchActivity", "onFailure: ", cause);
        // Views are touched only inside the posted runnable, which runs on the handler's thread
        // rather than the calling thread.
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                activity.loadingView.setVisibility(View.GONE);
                CmSearchActivity.showEmptyResult(activity);
            }
        });
    }

    @Override
    public void onSuccess(String response) {
        SearchBean parsed;
        try {
            Object obj = new Gson().fromJson(response, SearchBean.class);
            Class<SearchBean> searchResultBeanClass = SearchBean.class;
            parsed = (SearchBean) GameUtils.asClass(searchResultBeanClass).cast(obj);
        } catch (JsonParseException e) {
            Log.e("CmSearchActivity", "onSuccess: ", e);
            parsed = null;
        }
        final SearchBean result = parsed;

        Log.d("CmSearchActivity", "onSuccess: " + response);
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                activity.loadingView.setVisibility(View.GONE);
                if (result == null || result.getGames() == null || result.getGames().isEmpty()) {
                    CmSearchActivity.showEmptyResult(activity);
                } else {
                    // Locks on the activity while its shared name string and result list are
                    // replaced, so other code that also locks on the activity never sees them half
                    // rebuilt.
                    synchronized (activity) {
                        List<SearchBean.GamesBean> gameList = result.getGames();
                        activity.searchResultNames = "";
                        // Names are joined with "-" and no trailing dash: for example, games A, B
                        // and C give "A-B-C".
                        for (int i = 0; i < gameList.size(); i++) {
                            if (i < gameList.size() - 1) {
                                activity.searchResultNames += gameList.get(i).getName() + "-";
                            } else {
                                activity.searchResultNames += gameList.get(i).getName();
                            }
                        }
                        // Clearing first makes each response replace the previous results rather
                        // than add to them.
                        activity.searchResultList.clear();
                        for (SearchBean.GamesBean gamesBean : gameList) {
                            GameInfo gameInfo = new GameInfo();
                            gameInfo.setGameId(gamesBean.getId());
                            gameInfo.setIconUrlSquare(gamesBean.getIcon());
                            gameInfo.setName(gamesBean.getName());
                            // Show type 0 routes each item to SearchResultAdapter for rendering.
                            gameInfo.setShowType(0);
                            gameInfo.setTypeTagList(gamesBean.getTags());
                            gameInfo.setSlogan(gamesBean.getSlogan());
                            activity.searchResultList.add(gameInfo);
                        }
                        activity.searchAdapter.setItems(activity.searchResultList);
                    }
                }
            }
        });
    }
}
