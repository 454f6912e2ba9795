// Backend stand-in for tests and the start runner: the mini-game module's /operate/... endpoints.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * The operation endpoints of the mini-game module. They answer without the {code, data} envelope:
 * the module parses the body itself (com.cmcm.cmgame.magicdialog.bean.PopConfig).
 */
final class OperateApi {
    /** One operation popup: shown on the scenes listed in {@link #scenes}. */
    static final class Popup {
        final String id;
        final String title;
        final String image;
        final String target;
        final String scene;

        Popup(String id, String title, String image, String target, String scene) {
            this.id = id;
            this.title = title;
            this.image = image;
            this.target = target;
            this.scene = scene;
        }
    }

    private final StubServer server;
    /** The popups configured, in the order they are offered. */
    final List<Popup> popups = new ArrayList<>();
    /** How many times each app id asked for the popup list. */
    final java.util.Map<String, Integer> listRequests = new java.util.HashMap<>();

    OperateApi(StubServer server) {
        this.server = server;
        // links the app's router opens: the most popular online game's detail, the lucky-draw wheel
        popups.add(new Popup("101", "新游推荐", "popup/101.png",
                "upi://game?id=" + server.store.cat.onlineGames().get(0).id, "1"));
        popups.add(new Popup("102", "幸运转盘", "popup/102.png", "upi://luck_rotary", "1"));
    }

    /** A mini game of games.json as the module's {game_id, info: GameInfo}. */
    private JsonObject gameEntry(JsonObject g) {
        String id = g.get("game_id").getAsString();
        return Json.obj("game_id", id, "info", Json.obj("game_id", id, "name", g.get("name").getAsString(),
                "icon_url", server.url("icon/" + id + ".png"),
                "h5_game", Json.obj("h5_game_url", server.url("page/game-" + id + ".html")),
                "h5_extend", Json.obj("reward_video_id", g.get("reward_video_id").getAsString())));
    }

    void register() {
        // POST game_ids (a JSON array) -> {resp_common, order_version, data: [{game_id, info: GameInfo}]}
        server.route("operate/layout/games", r -> {
            JsonArray ids = JsonParser.parseString(r.get("game_ids", "[]")).getAsJsonArray();
            JsonArray data = new JsonArray();
            for (JsonElement e : server.store.cat.array("mini_games")) {
                JsonObject g = e.getAsJsonObject();
                String id = g.get("game_id").getAsString();
                if (ids.contains(new JsonPrimitive(id))) {
                    data.add(gameEntry(g));
                }
            }
            JsonObject answer = Json.obj("resp_common", Json.obj("ret", 0, "msg", "ok"), "order_version", 1);
            answer.add("data", data);
            return answer;
        });
        // POST scene -> {resp_common, order_version, layout: [CubeLayoutInfo], data: [{game_id, info}]}:
        // the search card (card_search, opens the module's search), then one three-a-row card (card_three_one)
        // of all the mini games, whatever the scene
        server.route("operate/layout/config", r -> {
            JsonArray ids = new JsonArray();
            JsonArray data = new JsonArray();
            for (JsonElement e : server.store.cat.array("mini_games")) {
                ids.add(e.getAsJsonObject().get("game_id").getAsString());
                data.add(gameEntry(e.getAsJsonObject()));
            }
            JsonObject card = Json.obj("id", "mini_games", "view", "card_three_one",
                    "desc", Json.obj("title", "小游戏", "data", ids));
            JsonObject search = Json.obj("id", "search", "view", "card_search", "desc", Json.obj("name", "搜索小游戏"));
            return Json.obj("resp_common", Json.obj("ret", 0, "msg", "ok"), "order_version", 1,
                    "layout", Json.arr(search, card), "data", data);
        });
        // POST app_id, version -> {list: [PopItemBean], scenes: [PopSceneBean]}
        server.route("operate/yunying/popups/list", r -> {
            String appId = r.get("app_id", "");
            listRequests.merge(appId, 1, Integer::sum);
            JsonArray list = new JsonArray();
            java.util.Map<String, List<String>> byScene = new java.util.LinkedHashMap<>();
            for (Popup p : popups) {
                list.add(Json.obj("popups_id", p.id, "title", p.title, "image", server.url(p.image),
                        "target", p.target));
                byScene.computeIfAbsent(p.scene, k -> new ArrayList<>()).add(p.id);
            }
            JsonArray scenes = new JsonArray();
            for (java.util.Map.Entry<String, List<String>> e : byScene.entrySet()) {
                scenes.add(Json.obj("scene_id", e.getKey(), "popups_ids", Json.arr(e.getValue())));
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            answer.add("scenes", scenes);
            return answer;
        });
    }
}
