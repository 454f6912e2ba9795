// Backend stand-in for tests and the start runner: the mini-game module's /xyx_sdk/... endpoints and its game token host.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The mini-game module's own account, config and play-time endpoints. They answer without the
 * {code, data} envelope: each answer carries "resp_common" {ret, msg} (ret 0 = success) beside its
 * fields, as com.cmcm.cmgame.bean.* read them. The module names its account in the X-Uid header.
 */
final class GameSdkApi {
    /** One account of the module: a guest until a mobile number is bound. */
    static final class Account {
        final long uid;
        String token;
        String restorePayload;
        String mobile;
        /** The account's game token (for the H5 games), issued by v1/thirdgame/getToken. */
        String gameToken;

        Account(long uid) {
            this.uid = uid;
        }
    }

    private final StubServer server;
    final Map<Long, Account> accounts = new LinkedHashMap<>();
    final Map<String, Long> byMobile = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    /** Seconds of play reported, by game id. */
    final Map<String, Long> playTime = new HashMap<>();
    private long nextUid = 900001;
    private int nextCode = 1234;

    GameSdkApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("xyx_sdk/user/tourist_login", r -> login(newAccount()));
        // the account of the X-Uid header, when it has a restore payload, gets a new token
        server.route("xyx_sdk/user/auth_login", r -> {
            Account a = account(r);
            if (a == null) {
                return common(1, "unknown account");
            }
            return login(a);
        });
        server.route("xyx_sdk/user/refresh_token", r -> {
            Account a = account(r);
            if (a == null) {
                return common(1, "unknown account");
            }
            a.token = newToken();
            JsonObject answer = common(0, "ok");
            answer.addProperty("refresh_token", a.token);
            answer.addProperty("restore_payload", a.restorePayload);
            return answer;
        });
        server.route("xyx_sdk/user/check_mobile", r -> {
            JsonObject answer = common(0, "ok");
            answer.addProperty("is_register", byMobile.containsKey(r.get("mobile", "")) ? 1 : 0);
            return answer;
        });
        server.route("xyx_sdk/user/send_verify_code", r -> {
            String mobile = r.get("mobile", "");
            if (mobile.length() != 11) {
                return common(2, "invalid mobile");
            }
            smsCodes.put(mobile, String.valueOf(nextCode++));
            return common(0, "ok");
        });
        server.route("xyx_sdk/user/login", r -> {
            String mobile = r.get("mobile", "");
            Long uid = byMobile.get(mobile);
            if (!codeMatches(mobile, r.get("code", ""))) {
                return common(3, "wrong code");
            }
            if (uid == null) {
                return common(4, "mobile not registered");
            }
            return login(accounts.get(uid));
        });
        // binds the number to the X-Uid account; is_register 1 when the number already has an account
        server.route("xyx_sdk/user/bind", r -> {
            String mobile = r.get("mobile", "");
            if (!codeMatches(mobile, r.get("code", ""))) {
                return common(3, "wrong code");
            }
            JsonObject answer = common(0, "ok");
            if (byMobile.containsKey(mobile)) {
                answer.addProperty("is_register", 1);
                return answer;
            }
            Account a = account(r);
            if (a == null) {
                return common(1, "unknown account");
            }
            a.mobile = mobile;
            byMobile.put(mobile, a.uid);
            answer.addProperty("is_register", 0);
            return answer;
        });
        server.route("xyx_sdk/config/support", r -> {
            JsonObject answer = common(0, "ok");
            answer.addProperty("h5_pay_url", server.url("page/h5pay.html"));
            return answer;
        });
        // a paid game's start parameters: the account and game, appended to the game's URL
        server.route("xyx_sdk/config/startup/params", r -> {
            Account a = account(r);
            String gameId = r.get("game_id", "");
            if (a == null || gameId.isEmpty()) {
                return common(1, "unknown account or game");
            }
            JsonObject answer = common(0, "ok");
            answer.add("data", Json.obj("startup_params", "uid=" + a.uid + "&game_id=" + gameId + "&token=" + a.token));
            return answer;
        });
        // the module's cloud config: its shortcut section lists the catalogue's mini-games under the default config
        server.route("xyx_sdk/config/cloud", r -> {
            List<String> games = new ArrayList<>();
            for (JsonElement e : server.store.cat.array("mini_games")) {
                games.add(e.getAsJsonObject().get("game_id").getAsString());
            }
            JsonObject answer = common(0, "ok");
            answer.add("data", Json.arr(Json.obj("func_type", 3, "section", "section_sdk_shortcut", "priority", 1,
                    "key_value", Json.obj("configs", "default", "default", "default",
                            "default_games", String.join(",", games), "default_title", "小游戏"))));
            return answer;
        });
        // the game token host's answer, in its {code, msg, data} envelope: a new game token, for a day, per channel asked
        server.route("v1/thirdgame/getToken", r -> {
            JsonObject answer = new JsonObject();
            Account a = accountOfToken(r.get("token", ""));
            if (a == null) {
                answer.addProperty("code", 1);
                answer.addProperty("msg", "unknown token");
                return answer;
            }
            a.gameToken = newToken();
            JsonObject data = new JsonObject();
            for (JsonElement channel : JsonParser.parseString(r.get("channel_id", "[]")).getAsJsonArray()) {
                data.add(channel.getAsString(), Json.obj("game_token", a.gameToken, "expire_time", System.currentTimeMillis() / 1000 + 86400));
            }
            answer.addProperty("code", 0);
            answer.addProperty("msg", "ok");
            answer.add("data", data);
            return answer;
        });
        // the catalogue's mini-games whose name holds the keyword (case ignored): {resp_common, games: [SearchBean.GamesBean]}
        server.route("xyx_sdk/game/search", r -> {
            String keyword = r.get("keyword", "").trim().toLowerCase();
            JsonArray games = new JsonArray();
            for (JsonElement e : server.store.cat.array("mini_games")) {
                JsonObject g = e.getAsJsonObject();
                String id = g.get("game_id").getAsString();
                String name = g.get("name").getAsString();
                if (!keyword.isEmpty() && name.toLowerCase().contains(keyword)) {
                    games.add(Json.obj("id", id, "name", name, "icon", server.url("icon/" + id + ".png"),
                            "slogan", "", "tags", new JsonArray()));
                }
            }
            JsonObject answer = common(0, "ok");
            answer.add("games", games);
            return answer;
        });
        server.route("xyx_sdk/game/report_play_time", r -> {
            String gameId = r.get("game_id", "");
            int seconds = r.getInt("play_time", 0);
            if (gameId.isEmpty() || seconds <= 0) {
                return common(5, "invalid report");
            }
            playTime.merge(gameId, (long) seconds, Long::sum);
            return common(0, "ok");
        });
    }

    private Account newAccount() {
        Account a = new Account(nextUid++);
        a.restorePayload = UUID.randomUUID().toString().replace("-", "");
        accounts.put(a.uid, a);
        return a;
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The account named by the X-Uid header, or null. */
    private Account account(Req r) {
        String uid = r.headers.getFirst("X-Uid");
        try {
            return uid == null ? null : accounts.get(Long.parseLong(uid.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The account a module token belongs to, or null. */
    private Account accountOfToken(String token) {
        for (Account a : accounts.values()) {
            if (token.equals(a.token)) {
                return a;
            }
        }
        return null;
    }

    private boolean codeMatches(String mobile, String code) {
        String issued = smsCodes.get(mobile);
        return issued != null && issued.equals(code);
    }

    private JsonObject login(Account a) {
        a.token = newToken();
        JsonObject user = Json.obj("uid", a.uid, "token", a.token, "restore_payload", a.restorePayload);
        if (a.mobile != null) {
            user.add("mobile", Json.obj("masked_mobile", a.mobile.substring(0, 3) + "****" + a.mobile.substring(7)));
        }
        JsonObject answer = common(0, "ok");
        answer.add("user_info", user);
        return answer;
    }

    private static JsonObject common(int ret, String msg) {
        JsonObject answer = new JsonObject();
        answer.add("resp_common", Json.obj("ret", ret, "msg", msg));
        return answer;
    }
}
