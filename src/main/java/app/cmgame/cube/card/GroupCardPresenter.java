/*
 * Drives one group card. attach looks up the card description registered for the tab and layout
 * id, sets the title and the right-hand action on the view, and resolves the card's game ids from
 * the local cache first, then from the server for any misses. It also puts urlListener under
 * "cfactionrefresh_card" in the shared MatcherRegistry, so a refresh URI naming this card's scene
 * and view id requests the card's layout part again; detach takes it out. callback must be set
 * before attach, because its tabId is read there.
 */
package app.cmgame.cube.card;

import app.cmgame.CommonParams;
import app.game.sdk.base.presenter.BaseCardPresenter;
import app.gamedata.cache.GameInfoCache;
import app.gamedata.cache.card.CardDescRegistry;
import telsalia.TelsaLiaHelper;
import gamesdk.cube.layout.CubeLayoutModel;
import gamesdk.cube.layout.LayoutPartCallback;
import app.game.misc.HttpClient;
import deeplink.router.MatcherRegistry;
import deeplink.router.UriMatcher;
import app.stats.GameUtils;

import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;
import com.cmcm.cmgame.gamedata.bean.GameCardDescInfo;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupCardPresenter extends BaseCardPresenter<GroupCardView> {
    /**
     * Set only when a description is found; urlListener sends a refresh only while this is
     * non-null.
     */
    public GameCardDescInfo cardDesc;

    /**
     * Created on the main looper; network callbacks post their results through it to reach the
     * view on the UI thread.
     */
    public Handler mainHandler;

    /**
     * Assigned at the start of loadLayout even when no description exists, and urlListener reads
     * its id.
     */
    public CubeLayoutInfo layoutInfo;

    @Override
    public void attach(CubeLayoutInfo model, int position) {

        loadLayout(model);

        UriMatcher matcher = urlListener;
        Map<String, List<UriMatcher>> matchers = MatcherRegistry.matchers;
        // The shared map is changed under the class lock. The list for the key is created on first
        // use, and the contains check keeps a single entry when attach runs again for the same
        // presenter.
        synchronized (MatcherRegistry.class) {
            List<UriMatcher> list = MatcherRegistry.matchers.get("cfactionrefresh_card");
            if (list == null) {
                list = new ArrayList<>();
                MatcherRegistry.matchers.put("cfactionrefresh_card", list);
            }
            if (!list.contains(matcher)) {
                list.add(matcher);
            }
        }
    }

    @Override
    public void detach() {
        UriMatcher matcher = urlListener;
        Map<String, List<UriMatcher>> matchers = MatcherRegistry.matchers;
        synchronized (MatcherRegistry.class) {
            // Removes the matcher from the first list that holds it and stops; attach only ever
            // adds it under one key, so one removal is enough.
            for (Map.Entry<String, List<UriMatcher>> entry : MatcherRegistry.matchers.entrySet()) {
                List<UriMatcher> value = entry.getValue();
                if (value != null && value.contains(matcher)) {
                    value.remove(matcher);
                    break;
                }
            }
        }
    }

    public final void loadLayout(CubeLayoutInfo model) {
        this.layoutInfo = model;
        String cardId = model.getId();
        GameCardDescInfo desc = (GameCardDescInfo) CardDescRegistry.RegistryHolder.instance.getCard(callback.tabId, cardId);
        // Without a description, the card stays as onBind left it: title container visible, title
        // and right parts hidden, no games set.
        if (desc == null) {
            return;
        }
        this.cardDesc = desc;
        // With no title, the whole title bar is hidden unless the action is usable. For example,
        // type "text" with empty text hides it, while type "icon" with a non-empty icon keeps it.
        if (TextUtils.isEmpty(desc.getTitle())) {
            GameCardDescInfo.ActionInfo actionInfo = desc.getAction();
            if (actionInfo == null) {
                view.hideTitle();
            } else {
                String type = actionInfo.getType();
                if (!"text".equals(type) && !"icon".equals(type)
                        || (TextUtils.equals(type, "text") && TextUtils.isEmpty(actionInfo.getText()))
                        || (TextUtils.equals(type, "icon") && TextUtils.isEmpty(actionInfo.getIcon()))) {
                    view.hideTitle();
                }
            }
        }
        // The title text is shown separately from the action check above.
        final String cardTitle = desc.getTitle();
        if (!TextUtils.isEmpty(cardTitle)) {
            view.setTitle(cardTitle);
        }
        final GameCardDescInfo.ActionInfo actionInfo = desc.getAction();
        if (actionInfo != null) {
            String actionTarget = actionInfo.getTarget();
            // Only targets that TelsaLiaHelper accepts become a right-hand link; otherwise neither
            // the text nor the image is shown.
            if (TelsaLiaHelper.isHandledUrl(actionTarget)) {
                final Uri uri = Uri.parse(actionTarget);
                if (TextUtils.equals(actionInfo.getType(), "text")) {
                    String text = actionInfo.getText();
                    if (!TextUtils.isEmpty(text)) {
                        view.showRightText(text, uri);
                    }
                } else if (TextUtils.equals(actionInfo.getType(), "icon")) {
                    String icon = actionInfo.getIcon();
                    if (!TextUtils.isEmpty(icon)) {
                        view.showRightImage(icon, uri);
                    }
                }
            }
        }

        // A card with no game ids never calls setGames.
        if (!GameUtils.isNotEmpty(desc.getData())) {
            return;
        }

        List<String> gameIds = desc.getData();
        List<GameInfo> games = new ArrayList<>();

        // 本地缓存查询游戏
        for (String gameId : gameIds) {
            // Hits keep the order of the description's ids, and each one gets this card's point
            // set on the cached object.
            GameInfo game = GameInfoCache.findGameInfo(gameId);
            Point point = desc.getGamePoint(gameId);
            if (game != null) {
                game.setPoint(point);
                games.add(game);
            }
        }

        // 处理未命中的
        List<String> unhandledIds = new ArrayList<>();
        // Collects the ids that had no cache hit; for ids [a, b, c] with a and c cached,
        // unhandledIds becomes [b]. A missing id listed twice is requested twice.
        for (String id : gameIds) {
            boolean found = false;
            for (GameInfo temp : games) {
                if (TextUtils.equals(id, temp.getGameId())) {
                    found = true;
                }
            }
            if (!found) {
                unhandledIds.add(id);
            }
        }

        // When everything is cached, the list goes to the view at once on the calling thread;
        // otherwise GameListCallback adds the fetched games and posts the list later.
        if (unhandledIds.size() == 0) {
            view.setGames(games);
        } else {
            // 页面需要立即刷新的游戏需要从网络取得
            CubeLayoutModel.requestGameInfo(unhandledIds, new GameListCallback(this, games));
        }
    }

    /**
     * Answers a refresh URI only when its scene equals the tab id, its view_id equals this card's
     * layout id and the card is visible enough. A match then posts a layout-part request for this
     * one card, with its view, id, rule and cursor, whose response goes to a RankCardDataCallback.
     * It returns true on a match even when no request is sent because the description is missing.
     */
    public UriMatcher urlListener = new UriMatcher() {
        @Override
        public boolean matches(Uri uri) {

            if (!TextUtils.equals(uri.getQueryParameter("scene"), callback.tabId)) {
                return false;
            }

            if (!TextUtils.equals(uri.getQueryParameter("view_id"), layoutInfo.getId())) {
                return false;
            }

            if (!view.isVisible()) {
                return false;
            }

            if (layoutInfo != null && cardDesc != null) {
                String sceneId = callback.tabId;
                String view = layoutInfo.getView();
                String id = layoutInfo.getId();
                GameCardDescInfo desc = cardDesc;

                RankCardDataCallback callback = new RankCardDataCallback(GroupCardPresenter.this, sceneId);

                String layoutUrl = CubeLayoutModel.layoutConfigUrl;
                String cursor = desc.getCursor();
                GameCardDescInfo.ActionInfo actionInfo = desc.getAction();
                // When there is no action, the rule is sent as an empty string.
                String rule = "";
                if (null != actionInfo) {
                    rule = actionInfo.getRule();
                }

                JSONObject params = new JSONObject();
                try {
                    params.put("common", new CommonParams.Builder().build());
                    JSONArray views = new JSONArray();
                    JSONObject viewInfo = new JSONObject();
                    viewInfo.put("view", view);
                    viewInfo.put("id", id);
                    JSONObject extend = new JSONObject();
                    extend.put("rule", rule);
                    extend.put("cursor", cursor);
                    viewInfo.put("extend", extend);
                    views.put(viewInfo);
                    params.put("views", views);
                    params.put("scene_id", sceneId);
                    params.put("order_version", CubeLayoutModel.getOrderVersion());
                } catch (JSONException e) {
                    Log.e("TAG", "requestPartLayout ", e);
                }
                String json = params.toString();
                RequestBody body = RequestBody.create(HttpClient.JSON, json);
                Headers headers = HttpClient.buildHeaders(json);
                HttpClient.post(CubeLayoutModel.layoutPartUrl, headers, body, new LayoutPartCallback(callback));
            }

            return true;
        }
    };

    public GroupCardPresenter(GroupCardView view) {
        super(view);
        // The handler is bound to the main looper whatever thread builds the presenter.
        mainHandler = new Handler(Looper.getMainLooper());
    }
}
