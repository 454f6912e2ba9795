// Backend stand-in for tests and the start runner: the app's /v2/... endpoints.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import server.Catalogue.Game;
import server.Store.FeedbackEntry;
import server.Store.GameProgress;
import server.Store.Message;
import server.Store.User;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The /v2 API. Each answer carries the field names of the app's models (app.data.model*), in the
 * envelope {code, msg, message, data}; code 0 is ok. Endpoints for a signed-in user answer
 * code -200001 without a valid "Authorization: Bearer &lt;token&gt;".
 */
final class V2Api {
    interface UserHandler {
        JsonObject handle(Req r, User u) throws Exception;
    }

    private final StubServer server;
    private final Store st;
    private final Catalogue cat;
    /** Games run from two days before the server started for their "days". */
    private final LocalDate campaignStart = Store.today().minusDays(2);

    V2Api(StubServer server) {
        this.server = server;
        this.st = server.store;
        this.cat = st.cat;
    }

    private void on(String path, StubServer.Handler h) {
        server.route(path, h);
    }

    /** An endpoint that needs a signed-in user. */
    private void onUser(String path, UserHandler h) {
        server.route(path, r -> {
            User u = st.userByToken(r.bearerToken());
            if (u == null) {
                return Json.notLoggedIn();
            }
            r.user = u;
            return h.handle(r, u);
        });
    }

    private User optionalUser(Req r) {
        return st.userByToken(r.bearerToken());
    }

    private String url(String relative) {
        return server.url(relative);
    }

    void register() {
        registerStart();
        registerLogin();
        registerTasks();
        registerGames();
        registerInvite();
        registerUserCentre();
        registerFeedback();
        registerOther();
    }

    // ---------------------------------------------------------------- (1) start

    private void registerStart() {
        on("v2/bootstrap/version_v3", r -> {
            int current = r.getInt("version_number", 0);
            int latest = Integer.getInteger("stub.latestVersion", 10030);
            String latestName = System.getProperty("stub.latestVersionName", "1.0.3");
            JsonObject upgrade = Json.obj("is_available", current > 0 && current < latest ? 1 : 0, "is_force", 0,
                    "version", latestName, "description", "修复已知问题，提升稳定性。", "download_url", url("apk/latest.apk"));
            JsonObject stable = Json.obj("version", latestName, "description", "当前稳定版本", "download_url", url("apk/latest.apk"));
            return Json.ok(Json.obj("stable", stable, "upgrade", upgrade));
        });
        on("v2/bootstrap/splash", r -> {
            JsonArray ads = new JsonArray();
            for (JsonElement e : cat.array("splash")) {
                JsonObject o = e.getAsJsonObject();
                ads.add(Json.obj("image_url", url(o.get("image").getAsString()),
                        "stay_seconds", o.get("stay_seconds").getAsInt(), "target", o.get("target").getAsString()));
            }
            return Json.ok(Json.obj("ad_space", ads, "prompt", null));
        });
        on("v2/bootstrap/entry", r -> Json.ok(Json.obj("ad_space", Json.arr(), "prompt", null)));
        on("v2/bootstrap/activity", r -> {
            JsonObject a = cat.object("activity").deepCopy();
            a.addProperty("floating_img", url(a.get("floating_img").getAsString()));
            a.addProperty("popup_img", url(a.get("popup_img").getAsString()));
            return Json.ok(a);
        });
        on("v2/device_register", r -> {
            String key = firstOf(r, "uuid", "oaid", "imei", "mac_address");
            if (key == null) {
                key = "device-" + (st.devices.size() + 1);
            }
            st.devices.put(key, new LinkedHashMap<>(r.params));
            return Json.ok(Json.obj("device_id", new ArrayList<>(st.devices.keySet()).indexOf(key) + 1));
        });
        on("v2/homepageicon", r -> {
            List<String> selected = new ArrayList<>();
            List<String> unselected = new ArrayList<>();
            for (String tab : new String[] {"home", "task", "game", "invite", "mine"}) {
                selected.add(url("tab/" + tab + "_on.png"));
                unselected.add(url("tab/" + tab + "_off.png"));
            }
            return Json.ok(Json.obj("selected", selected, "unselected", unselected));
        });
        on("v2/other/icon", r -> {
            JsonArray list = new JsonArray();
            int i = 1;
            for (JsonElement e : cat.array("home_buttons")) {
                JsonObject o = e.getAsJsonObject();
                list.add(Json.obj("icon", url("btn/" + i++ + ".png"), "link_url", o.get("link_url").getAsString(),
                        "title", o.get("title").getAsString(), "float_name", o.get("float_name").getAsString()));
            }
            return Json.ok(list);
        });
        on("v2/other/notice", r -> {
            int length = r.getInt("length", 5);
            JsonArray list = notices(length);
            return Json.ok(Json.obj("total", cat.array("notices").size(), "list", list));
        });
        on("v2/home/index", r -> {
            User u = optionalUser(r);
            JsonArray templates = new JsonArray();
            for (JsonElement e : cat.array("home_templates")) {
                JsonObject t = e.getAsJsonObject();
                int templateId = t.get("template_id").getAsInt();
                JsonArray games = new JsonArray();
                JsonArray images = new JsonArray();
                if (t.has("games")) {
                    for (JsonElement id : t.getAsJsonArray("games")) {
                        Game g = cat.game(id.getAsInt());
                        if (g != null && g.online()) {
                            games.add(gameItem(g, u));
                        }
                    }
                }
                if (t.has("collections")) {
                    for (JsonElement id : t.getAsJsonArray("collections")) {
                        images.add(Json.obj("id", id.getAsInt(), "template_id", templateId,
                                "img_url", url("collection/" + id.getAsInt() + ".png"), "skip_url", ""));
                    }
                }
                templates.add(Json.obj("title", t.get("title").getAsString(), "template_id", templateId,
                        "template_type", t.get("template_type").getAsInt(), "is_skip", t.get("is_skip").getAsInt(),
                        "show_img_url", null, "game_list", games, "img_list", images, "game_collection", images));
            }
            return Json.ok(Json.obj("unread_count", u == null ? 0 : st.unread(u), "notice_list", notices(5),
                    "template", templates));
        });
        on("v2/cpl/list", this::gameList);
        on("v2/cpl/filter", r -> {
            JsonArray types = new JsonArray();
            types.add(Json.obj("id", 0, "name", "全部"));
            for (Map.Entry<Integer, String> t : cat.typeNames.entrySet()) {
                types.add(Json.obj("id", t.getKey(), "name", t.getValue()));
            }
            JsonArray sorts = Json.arr(Json.obj("id", 1, "name", "综合排序"), Json.obj("id", 2, "name", "奖励最高"),
                    Json.obj("id", 3, "name", "最新上架"));
            JsonArray filters = new JsonArray();
            for (JsonElement e : cat.array("label_groups")) {
                JsonObject grp = e.getAsJsonObject();
                JsonArray labels = new JsonArray();
                for (JsonElement l : grp.getAsJsonArray("labels")) {
                    JsonObject lo = l.getAsJsonObject();
                    labels.add(Json.obj("id", lo.get("id").getAsInt(), "label_name", lo.get("name").getAsString(),
                            "label_type_id", grp.get("id").getAsInt(), "selected", false));
                }
                filters.add(Json.obj("id", grp.get("id").getAsInt(), "name", grp.get("name").getAsString(),
                        "unique_code", grp.get("unique_code").getAsString(), "label_list", labels));
            }
            return Json.ok(Json.obj("game_type", types, "sort_list", sorts, "filter_list", filters));
        });
        on("v2/invitenew/home", r -> Json.ok(inviteInfo(optionalUser(r))));
        on("v2/other/layer/nonlogin", r -> {
            String uuid = r.get("uuid", "");
            // a new device is offered the new-user red packet once (1: a red packet that asks to log in)
            int layer = !uuid.isEmpty() && st.layerSeenUuids.add(uuid) ? 1 : 0;
            return Json.ok(Json.obj("isLayer", layer, "message", layer == 1 ? "新人专享奖励等你领取" : ""));
        });
        onUser("v2/other/layer/alreadylogin", (r, u) -> {
            int layer = 0;
            if (st.newUserRewardLeft(u) && !u.newUserLayerShown) {
                u.newUserLayerShown = true;
                layer = 1;
            }
            return Json.ok(Json.obj("isLayer", layer, "message", layer == 1 ? "新人专享奖励等你领取" : ""));
        });
        onUser("v2/user/info", (r, u) -> Json.ok(Json.obj("info", userInfo(u))));
        on("v2/other/user/setting", r -> Json.ok(Json.obj(
                "user_help_centre", url("page/help.html"), "user_notice", url("page/notice.html"),
                "app_help_centre", url("page/help.html"), "app_notice", url("page/notice.html"),
                "app_reward_advert", 0, "app_tencent_advert", 0,
                "user_wechat_concern", url("page/wechat.html"), "user_feedback_help", url("page/feedback_help.html"))));
        on("v2/badge", r -> {
            User u = optionalUser(r);
            return Json.ok(u == null ? badge(null) : badge(u));
        });
    }

    private JsonArray notices(int length) {
        JsonArray list = new JsonArray();
        for (JsonElement e : cat.array("notices")) {
            if (list.size() >= length) {
                break;
            }
            JsonObject o = e.getAsJsonObject();
            list.add(Json.obj("messID", o.get("id").getAsLong(), "noticeSubject", o.get("subject").getAsString(),
                    "labelName", o.get("label").getAsString()));
        }
        return list;
    }

    private JsonObject gameList(Req r) {
        User u = optionalUser(r);
        int page = Math.max(0, r.getInt("page", 0));
        int perPage = Math.max(1, r.getInt("per_page", 20));
        int type = r.getInt("game_type", r.getInt("type_id", 0));
        int sort = r.getInt("sort_id", r.getInt("sort", 1));
        String keyword = r.get("keyword", "");
        Set<Integer> labels = new HashSet<>();
        for (String key : new String[] {"label_ids", "labels", "label_id", "filter"}) {
            for (String part : r.get(key, "").split("[,\\s]+")) {
                if (part.matches("\\d+")) {
                    labels.add(Integer.parseInt(part));
                }
            }
        }
        List<Game> games = new ArrayList<>();
        for (Game g : cat.onlineGames()) {
            if ((type == 0 || g.type == type) && g.labels.containsAll(labels)
                    && (keyword.isEmpty() || g.title.contains(keyword))) {
                games.add(g);
            }
        }
        if (sort == 2) {
            games.sort((a, b) -> Integer.compare(b.totalGold(), a.totalGold()));
        } else if (sort == 3) {
            // newest first: the catalogue numbers games in the order they are listed
            games.sort((a, b) -> Integer.compare(b.id, a.id));
        }
        return Json.ok(page(games, page, perPage, u));
    }

    /** A GameList page: page p (0-based) of n; next_page is p + 1 while more follow, else 0. */
    private JsonObject page(List<Game> games, int page, int perPage, User u) {
        JsonArray list = new JsonArray();
        int from = page * perPage;
        for (int i = from; i < Math.min(games.size(), from + perPage); i++) {
            list.add(gameItem(games.get(i), u));
        }
        int next = from + perPage < games.size() ? page + 1 : 0;
        return Json.obj("next_page", next, "list", list);
    }

    JsonObject gameItem(Game g, User u) {
        GameProgress p = u == null ? null : u.games.get(g.id);
        boolean bound = p != null && p.bound;
        int playState = !bound ? 0 : p.received >= g.steps.size() ? 2 : 1;
        LocalDate end = end(g);
        long left = Math.max(0, end.toEpochDay() - Store.today().toEpochDay());
        return Json.obj("game_id", g.id, "game_title", g.title, "game_meta_type", g.type,
                "game_meta_type_text", cat.typeNames.get(g.type), "expected_reward_amount", Store.yuan(g.totalGold()),
                "expected_reward_unit", "元", "begin_at", Store.day(begin(g)) + " 00:00:00",
                "end_at", Store.day(end) + " 23:59:59", "game_icon", url("icon/" + g.id + ".png"),
                "corner", g.corner, "status", g.online() ? 1 : 2, "status_text", g.online() ? "进行中" : "即将上线",
                "play_state", playState, "button_name", !g.online() ? "预约" : bound ? "继续赚" : "去赚钱",
                "surplus_date", "剩余" + left + "天", "label_list", labels(g), "whats_cool", g.whatsCool,
                "recommend_id", g.id);
    }

    /**
     * The rank card (type 30100) of a game that has a ranking: its award tiers, and the users who joined it ranked
     * by the steps they have done (the earlier joined first).
     */
    private JsonArray rankCards(Game g) {
        if (g.ranking == null) {
            return Json.arr();
        }
        List<User> players = new ArrayList<>();
        for (User x : st.users.values()) {
            GameProgress p = x.games.get(g.id);
            if (p != null && p.bound) {
                players.add(x);
            }
        }
        players.sort(Comparator.comparingInt((User x) -> -st.stepsDone(x, g)).thenComparingLong(x -> x.games.get(g.id).boundAt));
        JsonArray rows = new JsonArray();
        for (int i = 0; i < players.size(); i++) {
            rows.add(Json.obj("rank", i + 1, "nick", players.get(i).nick, "steps", st.stepsDone(players.get(i), g)));
        }
        String title = g.ranking.get("title").getAsString();
        String description = g.ranking.get("description").getAsString();
        String date = Store.day(end(g));
        JsonArray columns = Json.arr(Json.obj("key", "rank", "name", "排名"), Json.obj("key", "nick", "name", "昵称"),
                Json.obj("key", "steps", "name", "完成步骤"));
        JsonObject group = Json.obj("title", title, "description", description, "columns", columns, "list", rows,
                "tab_list", Json.arr(Json.obj("title", "实时排名", "list", rows, "columns", columns)), "distribute_date", date,
                "rank_list", g.ranking.get("rank_list"));
        return Json.arr(Json.obj("type", 30100, "title", title, "rank_type", 3, "description", description,
                "distribute_date", date, "group", Json.arr(group)));
    }

    /** The ids of the comma-separated game_ids parameter. */
    private static List<Integer> gameIds(Req r) {
        List<Integer> ids = new ArrayList<>();
        for (String id : r.get("game_ids", "").split(",")) {
            if (id.trim().matches("\\d+")) {
                ids.add(Integer.parseInt(id.trim()));
            }
        }
        return ids;
    }

    private JsonArray labels(Game g) {
        JsonArray a = new JsonArray();
        for (int id : g.labels) {
            String[] l = cat.labels.get(id);
            if (l != null) {
                a.add(Json.obj("name", l[0], "color", l[1]));
            }
        }
        return a;
    }

    private LocalDate begin(Game g) {
        return g.online() ? campaignStart : Store.today().plusDays(g.onlineInDays);
    }

    private LocalDate end(Game g) {
        return begin(g).plusDays(g.days);
    }

    JsonObject userInfo(User u) {
        return Json.obj("userID", u.id, "userAccount", u.account, "userNick", u.nick, "userMail", null,
                "userGender", String.valueOf(u.gender), "recomUser", u.inviterId,
                "userBirthYear", u.birthYear, "userBirthMonth", u.birthMonth, "userBirthDay", u.birthDay,
                "province", u.province, "city", u.city, "userCardID", maskedIdCard(u), "userPhone", u.phone, "alipayUserId", u.alipayAccount == null ? null : "2088" + u.id,
                "alipayHeadImgUrl", u.alipayAccount == null ? null : url("avatar/alipay_" + u.id + ".png"),
                "alipayNickName", u.alipayNick, "wxOpenid", u.wxNick == null ? null : "wx_" + u.id, "wxNick", u.wxNick,
                "wxHeadImgUrl", u.wxNick == null ? null : url("avatar/wx_" + u.id + ".png"),
                "head_img", headImg(u), "head_frame_id", u.headFrameId, "head_frame", frameUrl(u.headFrameId),
                "is_set_recom", u.inviterId == 0 ? 0 : 1);
    }

    /** The verified ID card number with all but its first and last 4 characters hidden; null until verified. */
    static String maskedIdCard(User u) {
        if (u.idCard == null) {
            return null;
        }
        return u.idCard.substring(0, 4) + "*".repeat(u.idCard.length() - 8) + u.idCard.substring(u.idCard.length() - 4);
    }

    String headImg(User u) {
        return u.headImg != null ? url(u.headImg) : url("avatar/" + u.id + ".png");
    }

    String frameUrl(int frameId) {
        return frameId == 0 ? "" : url("frame/" + frameId + ".png");
    }

    private JsonObject badge(User u) {
        if (u == null) {
            return Json.obj("cpl_game", 0, "message", 0, "feedback", 0, "active", 0, "daily", 0, "user_daily", 0,
                    "achievement", 0);
        }
        int games = 0;
        for (Integer id : u.games.keySet()) {
            Game g = cat.game(id);
            if (g != null && st.receivable(u, g) > 0) {
                games++;
            }
        }
        int daily = 0;
        for (Object[] t : Store.DAILY) {
            if (st.dailyStatus(u, t) == 1) {
                daily++;
            }
        }
        int active = 0;
        for (int[] a : Store.ACTIVE) {
            if (st.activeStatus(u, a) == 1) {
                active++;
            }
        }
        int achievements = 0;
        for (Object[] a : Store.ACHIEVEMENTS) {
            for (int level = 1; level <= ((int[]) a[2]).length; level++) {
                if (st.achievementStatus(u, (int) a[0] * 10 + level) == 1) {
                    achievements++;
                }
            }
        }
        int feedback = 0;
        for (FeedbackEntry f : st.feedbacks) {
            if (f.userId == u.id && f.status == 2 && f.undo == 0 && f.finishedAt > 0 && !hasReadFeedback(u, f)) {
                feedback++;
            }
        }
        return Json.obj("cpl_game", games, "message", st.unread(u), "feedback", feedback, "active", active,
                "daily", daily, "user_daily", daily, "achievement", achievements);
    }

    private boolean hasReadFeedback(User u, FeedbackEntry f) {
        for (Message m : u.messages) {
            if (("app://feedback/" + f.id).equals(m.target)) {
                return m.read;
            }
        }
        return true;
    }

    // ---------------------------------------------------------------- (2) login

    private void registerLogin() {
        on("v2/get_captcha", r -> {
            String key = st.issueCaptcha();
            return Json.ok(Json.obj("key", key, "img", url("captcha/" + key + ".png")));
        });
        on("v2/v_captcha", r -> st.useCaptcha(r.get("key"), r.get("captcha"))
                ? Json.okMsg("验证成功", Json.obj("key", r.get("key")))
                : Json.fail(422003, "图形验证码错误"));
        on("v2/auth/sms/sendcode", r -> {
            String phone = r.get("mobile", "").trim();
            if (phone.isEmpty()) {
                return Json.fail(422001, "请输入手机号");
            }
            if (!phone.matches("1\\d{10}")) {
                return Json.fail(422002, "手机号格式不正确");
            }
            boolean captchaOk = r.has("captcha_key") && st.useCaptcha(r.get("captcha_key"), r.get("captcha_code"));
            if (!captchaOk && st.recentSends(phone) >= Store.SMS_FREE_SENDS) {
                String key = st.issueCaptcha();
                return Json.fail(Json.NEED_CAPTCHA, "请输入图形验证码",
                        Json.obj("captcha", Json.obj("key", key, "img", url("captcha/" + key + ".png"))));
            }
            if ("update_mobile".equals(r.get("actionName")) && st.userByPhone(phone) != null) {
                return Json.fail(422004, "该手机号已被绑定");
            }
            // No text message is sent here. The code is only kept in the store, and tests read it
            // back through StubServer.lastSmsCode.
            st.issueSms(phone);
            return Json.okMsg("验证码已发送", Json.obj("mobile", phone, "expire", Store.SMS_TTL_MS / 1000));
        });
        on("v2/login", r -> {
            String mode = r.get("loginMode", "mobile");
            User u;
            if ("account".equals(mode)) {
                String account = r.get("account", "").trim();
                if (account.isEmpty() || !r.has("password")) {
                    return Json.fail(422005, "请输入账号和密码");
                }
                u = st.userByAccount(account);
                if (u == null || u.password == null || !u.password.equals(r.get("password"))) {
                    return Json.fail(401002, "账号或密码错误");
                }
            } else if (r.has("mobile") || r.has("auth_code")) {
                String phone = r.get("mobile", "").trim();
                if (phone.isEmpty()) {
                    return Json.fail(422001, "请输入手机号");
                }
                if (!st.useSms(phone, r.get("auth_code"))) {
                    return Json.fail(401001, "验证码错误或已过期");
                }
                u = st.userByPhone(phone);
                if (u == null) {
                    u = st.register(phone, r.getInt("inviter_id", 0));
                }
            } else {
                // one-key login: the carrier token stands for the phone number
                String phone = oneKeyPhone(r.get("token"));
                if (phone == null) {
                    return Json.fail(401003, "一键登录失败，请使用验证码登录");
                }
                u = st.userByPhone(phone);
                if (u == null) {
                    u = st.register(phone, r.getInt("inviter_id", 0));
                }
            }
            return loginAnswer(u, st.newToken(u));
        });
        onUser("v2/auth/me", (r, u) -> loginAnswer(u, r.bearerToken()));
        on("v2/account/update_password", r -> {
            // with an SMS code (find password, signed in or not): the phone's account; else the signed-in account's own
            User u = optionalUser(r);
            boolean bySms = u == null || r.has("auth_code");
            if (bySms) {
                String phone = r.get("mobile", "").trim();
                if (phone.isEmpty()) {
                    return Json.notLoggedIn();
                }
                if (!st.useSms(phone, r.get("auth_code"))) {
                    return Json.fail(401001, "验证码错误或已过期");
                }
                u = st.userByPhone(phone);
                if (u == null) {
                    return Json.fail(404001, "该手机号尚未注册");
                }
            }
            String newPassword = r.get("new_password", "");
            if (newPassword.length() < 6) {
                return Json.fail(422006, "新密码至少6位");
            }
            if (!bySms && u.password != null && !u.password.equals(r.get("password"))) {
                return Json.fail(401004, "原密码错误");
            }
            u.password = newPassword;
            // other sessions end; this one stays (the change-password page signs out by itself)
            int userId = u.id;
            st.tokens.entrySet().removeIf(t -> t.getValue() == userId && !t.getKey().equals(r.bearerToken()));
            return Json.okMsg("密码修改成功", null);
        });
        onUser("v2/auth/logout", (r, u) -> {
            st.tokens.remove(r.bearerToken());
            return Json.okMsg("已退出登录", null);
        });
        on("v2/account/third_bind_mobile", r -> {
            String phone = r.get("mobile", "").trim();
            if (phone.isEmpty()) {
                return Json.fail(422001, "请输入手机号");
            }
            if (!st.useSms(phone, r.get("auth_code"))) {
                return Json.fail(401001, "验证码错误或已过期");
            }
            if ("update".equals(r.get("bindMode"))) {
                // a signed-in user moves the account to a free number; the session stays
                User self = optionalUser(r);
                if (self == null) {
                    return Json.notLoggedIn();
                }
                if (st.userByPhone(phone) != null) {
                    return Json.fail(422004, "该手机号已被绑定");
                }
                self.phone = phone;
                return loginAnswer(self, r.bearerToken());
            }
            // A WeChat OAuth code is single-use and is exchanged with WeChat for the user's
            // openid. Here only the presence of the code is checked, and the WeChat nick is made
            // up from the user id.
            if (!r.has("code")) {
                return Json.fail(422007, "微信授权已失效，请重新授权");
            }
            User u = st.userByPhone(phone);
            if (u == null) {
                u = st.register(phone, r.getInt("inviter_id", 0));
            }
            u.wxNick = "微信用户" + u.id;
            return loginAnswer(u, st.newToken(u));
        });
    }

    /** A carrier one-key token names the phone: "13800000000" or "phone:13800000000". */
    private static String oneKeyPhone(String token) {
        // Carrier one-key login gives the app an opaque token, which a server exchanges with the
        // carrier for the phone number. In this stub the token text is the number itself, either
        // bare or after "phone:". Any other token fails login.
        if (token == null) {
            return null;
        }
        String t = token.startsWith("phone:") ? token.substring(6) : token;
        return t.matches("1\\d{10}") ? t : null;
    }

    private JsonObject loginAnswer(User u, String token) {
        JsonObject data = Json.obj("token", token, "token_type", Store.TOKEN_TYPE, "user_id", u.id,
                "is_bind", u.phone == null ? 0 : 1, "auth_code", null, "captcha", null);
        JsonObject answer = Json.okMsg("登录成功", data);
        answer.addProperty("userID", u.id);
        return answer;
    }

    // ---------------------------------------------------------------- (3) tasks, sign-in, new user, achievements

    private void registerTasks() {
        onUser("v2/task/sign/index", (r, u) -> {
            String month = r.get("month", Store.day(Store.today()).substring(0, 7));
            List<String> days = new ArrayList<>();
            for (LocalDate d : u.signDays) {
                String s = Store.day(d);
                if (s.startsWith(month)) {
                    days.add(s);
                }
            }
            return Json.ok(Json.obj("continue_sign_num", st.continuousDays(u), "days", u.signDays.size(),
                    "today_is_sign", u.signDays.contains(Store.today()) ? 1 : 0, "is_remind", u.signRemind,
                    "list", days, "bg_img", url("sign/bg.png"), "bg_color", "#FF7043",
                    "rules", "每日签到可领取金币，连续签到奖励递增，第7天起每天700金币；断签后重新计算。"));
        });
        onUser("v2/task/sign/trigger", (r, u) -> {
            if (u.signDays.contains(Store.today())) {
                return Json.fail(409001, "今天已经签到过了");
            }
            u.signDays.add(Store.today());
            int n = st.continuousDays(u);
            int[] reward = Store.signReward(n);
            st.addGold(u, reward[0], "每日签到");
            st.addPoints(u, reward[1], reward[2], "每日签到");
            st.signEvents.add(0, new Object[] {u.id, u.nick + "签到领取了" + reward[0] + "金币", reward[0]});
            return Json.okMsg("签到成功", Json.obj("reward_integral", reward[1], "reward_growth", reward[2],
                    "reward_gold", reward[0], "reward_active", 0, "is_watch", u.signVideoDays.contains(Store.today()) ? 0 : 1));
        });
        onUser("v2/task/sign/loglist", (r, u) -> {
            JsonArray list = new JsonArray();
            for (Object[] e : st.signEvents.subList(0, Math.min(20, st.signEvents.size()))) {
                User who = st.users.get((Integer) e[0]);
                list.add(Json.obj("description", e[1], "gold", e[2], "whole_head_frame", frameUrl(who.headFrameId),
                        "head_img", headImg(who)));
            }
            return Json.ok(list);
        });
        onUser("v2/task/sign/remind", (r, u) -> {
            u.signRemind = r.getInt("is_open", 1) == 2 ? 2 : 1;
            return Json.ok(Json.obj("is_remind", u.signRemind));
        });
        onUser("v2/task/sign/videoreward", (r, u) -> {
            if (!u.signDays.contains(Store.today())) {
                return Json.fail(409002, "请先完成今日签到");
            }
            if (!u.signVideoDays.add(Store.today())) {
                return Json.fail(409003, "今天的视频奖励已领取");
            }
            int gold = Store.signReward(st.continuousDays(u))[0];
            st.addGold(u, gold, "签到视频奖励");
            return Json.okMsg("领取成功", gold);
        });
        onUser("v2/task/newuser/index", (r, u) -> {
            JsonObject[] groups = new JsonObject[3];
            for (int typeId = 1; typeId <= 3; typeId++) {
                JsonArray tasks = new JsonArray();
                int i = 1;
                for (Object[] t : Store.NEW_USER[typeId - 1]) {
                    tasks.add(Json.obj("id", typeId * 10 + i++, "unique_name", t[0], "type_id", typeId,
                            "task_title", t[1], "target_url", t[2], "icon_url", url("newuser/" + t[0] + ".png"),
                            "limit", 1, "status", st.newUserTaskDone(u, (String) t[0]) ? 1 : 0));
                }
                groups[typeId - 1] = Json.obj("task_name", Store.NEW_USER_GROUPS[typeId - 1],
                        "content", "完成全部任务可领取" + Store.yuan(Store.NEW_USER_GOLD[typeId - 1]) + "元",
                        "type_id", typeId, "list", tasks, "is_receive", st.newUserGroupStatus(u, typeId),
                        // the app's meaning: is_lock 1 is an open group, anything else is locked
                        "is_lock", st.newUserGroupLocked(u, typeId) ? 0 : 1);
            }
            long countdown = Math.max(0, (u.registeredAt + Store.NEW_USER_PERIOD_MS - Store.now()) / 1000);
            return Json.ok(Json.obj("initial_task", groups[0], "advanced_task", groups[1], "senior_task", groups[2],
                    "rules", Json.arr("新用户注册后7天内完成任务可领取奖励", "每组任务全部完成后才能领取该组奖励", "奖励以金币发放，10000金币=1元"),
                    "countdown", countdown));
        });
        onUser("v2/task/newuser/receive", (r, u) -> {
            int typeId = r.getInt("type_id", 0);
            if (typeId < 1 || typeId > 3) {
                return Json.fail(422008, "任务不存在");
            }
            if (st.newUserGroupLocked(u, typeId)) {
                return Json.fail(409004, "请先领取上一阶段奖励");
            }
            int status = st.newUserGroupStatus(u, typeId);
            if (status == 2) {
                return Json.fail(409005, "奖励已领取");
            }
            if (status == 0) {
                return Json.fail(409006, "任务尚未完成");
            }
            int gold = Store.NEW_USER_GOLD[typeId - 1];
            u.newUserReceived.add(typeId);
            st.addGold(u, gold, "新手任务奖励");
            st.newUserEvents.add(0, new Object[] {u.id, u.nick + "领取了新手奖励" + Store.yuan(gold) + "元", gold});
            return Json.okMsg("领取成功", Json.obj("reward_gold", gold));
        });
        onUser("v2/task/newuser/loglist", (r, u) -> {
            JsonArray list = new JsonArray();
            for (Object[] e : st.newUserEvents.subList(0, Math.min(20, st.newUserEvents.size()))) {
                User who = st.users.get((Integer) e[0]);
                list.add(Json.obj("userID", who.id, "description", e[1], "whole_head_frame", frameUrl(who.headFrameId),
                        "head_img", headImg(who)));
            }
            return Json.ok(list);
        });
        onUser("v2/task/newuser/recordbrowse", (r, u) -> {
            u.browseRecorded = true;
            return Json.ok(null);
        });
        onUser("v2/task/usercenter", (r, u) -> {
            JsonArray list = new JsonArray();
            for (Object[] t : Store.DAILY) {
                List<JsonObject> games = new ArrayList<>();
                if ("download".equals(t[2])) {
                    for (Game g : cat.onlineGames().subList(0, 3)) {
                        games.add(gameItem(g, u));
                    }
                }
                list.add(Json.obj("task_title", t[1], "task_id", t[0], "reward_active", t[4], "reward_integral", t[5],
                        "reward_growth", t[6], "reward_gold", t[7], "complete_count", st.dailyCount(u, t),
                        "task_limit", t[3], "status", st.dailyStatus(u, t), "remark", "每日0点刷新",
                        "target_url", t[8], "icon_url", url("task/" + t[0] + ".png"), "list", games));
            }
            return Json.ok(Json.obj("list", list, "rule_url", url("page/task_rule.html")));
        });
        onUser("v2/task/daily/reward", (r, u) -> {
            int[] sum = new int[4];
            for (String id : r.get("task_ids", "").split(",")) {
                for (Object[] t : Store.DAILY) {
                    if (String.valueOf(t[0]).equals(id.trim()) && st.dailyStatus(u, t) == 1) {
                        u.dailyRewarded.add(Store.day(Store.today()) + ":" + t[0]);
                        st.addGold(u, (int) t[7], "每日任务：" + t[1]);
                        st.addPoints(u, (int) t[5], (int) t[6], "每日任务：" + t[1]);
                        sum[0] += (int) t[5];
                        sum[1] += (int) t[6];
                        sum[2] += (int) t[7];
                        sum[3] += (int) t[4];
                    }
                }
            }
            if (sum[0] + sum[1] + sum[2] + sum[3] == 0) {
                return Json.fail(409007, "暂无可领取的奖励");
            }
            return Json.okMsg("领取成功", Json.obj("reward_integral", sum[0], "reward_growth", sum[1],
                    "reward_gold", sum[2], "reward_active", sum[3], "is_watch", 0));
        });
        onUser("v2/task/active/index", (r, u) -> {
            JsonArray list = new JsonArray();
            for (int[] a : Store.ACTIVE) {
                list.add(Json.obj("id", a[0], "active", a[1], "gold", a[2], "status", st.activeStatus(u, a)));
            }
            return Json.ok(Json.obj("user_active", st.activeToday(u), "integral", u.integral,
                    "task_updated_at", Store.day(Store.today()) + " 00:00:00", "list", list,
                    "help_content", Json.arr("完成每日任务可获得活跃度，活跃度每日0点清零", "活跃度达到对应数值后可打开宝箱领取金币", "每个宝箱每天只能领取一次")));
        });
        onUser("v2/task/active/receive", (r, u) -> {
            int id = r.getInt("active_id", 0);
            for (int[] a : Store.ACTIVE) {
                if (a[0] == id) {
                    int status = st.activeStatus(u, a);
                    if (status == 2) {
                        return Json.fail(409005, "奖励已领取");
                    }
                    if (status == 0) {
                        return Json.fail(409006, "活跃度不足");
                    }
                    u.activeReceived.add(Store.day(Store.today()) + ":" + id);
                    st.addGold(u, a[2], "活跃度奖励");
                    return Json.okMsg("领取成功", Json.obj("reward_gold", a[2]));
                }
            }
            return Json.fail(422008, "任务不存在");
        });
        onUser("v2/user/level/list", (r, u) -> {
            JsonArray list = new JsonArray();
            for (int i = 0; i < Store.LEVEL_GROWTH.length; i++) {
                list.add(level(i + 1));
            }
            return Json.ok(Json.obj("growth", u.growth, "list", list,
                    "group_list", Json.arr(Json.obj("start", 1, "end", 3), Json.obj("start", 4, "end", 6))));
        });
        onUser("v2/user/achievement/list", (r, u) -> {
            JsonArray list = new JsonArray();
            for (Object[] a : Store.ACHIEVEMENTS) {
                int category = (int) a[0];
                int[] limits = (int[]) a[2];
                JsonArray items = new JsonArray();
                for (int level = 1; level <= limits.length; level++) {
                    int id = category * 10 + level;
                    int[] reward = Store.achievementReward(id);
                    items.add(Json.obj("id", id, "type_id", category, "level", level, "limit", limits[level - 1],
                            "icon_url", url("achievement/" + id + ".png"),
                            "condition_content", a[1] + "：达到" + limits[level - 1], "target_url", a[3],
                            "reward_content", reward[2] + "金币", "reward_integral", reward[0], "reward_active", 0,
                            "reward_growth", reward[1], "reward_gold", reward[2], "preAchievementStatus", null,
                            "status", st.achievementStatus(u, id)));
                }
                list.add(Json.obj("name", a[1], "list", items, "total", st.achievementTotal(u, category)));
            }
            return Json.ok(list);
        });
        onUser("v2/user/achievement/receive", (r, u) -> {
            int id = r.getInt("id", 0);
            int status = st.achievementStatus(u, id);
            if (status < 0) {
                return Json.fail(422008, "成就不存在");
            }
            if (status == 2) {
                return Json.fail(409005, "奖励已领取");
            }
            if (status == 0) {
                return Json.fail(409006, "成就尚未达成");
            }
            int[] reward = Store.achievementReward(id);
            u.achievementsReceived.add(id);
            st.addGold(u, reward[2], "成就奖励");
            st.addPoints(u, reward[0], reward[1], "成就奖励");
            return Json.okMsg("领取成功", null);
        });
        onUser("v2/user/log/growth", (r, u) -> pointLog(r, u, true));
        onUser("v2/user/log/integral", (r, u) -> pointLog(r, u, false));
    }

    JsonObject level(int level) {
        int i = level - 1;
        int next = i + 1 < Store.LEVEL_GROWTH.length ? Store.LEVEL_GROWTH[i + 1] : Store.LEVEL_GROWTH[i];
        return Json.obj("level", level, "growth_value", Store.LEVEL_GROWTH[i], "bg1_url", url("vip/bg1_" + level + ".png"),
                "bg2_url", url("vip/bg2_" + level + ".png"), "bg_color", "#333333", "level_icon", url("vip/icon_" + level + ".png"),
                "badge_icon", url("vip/badge_" + level + ".png"), "remark", "成长值达到" + Store.LEVEL_GROWTH[i] + "可升级",
                "name", Store.LEVEL_NAMES[i], "nextGrowth", next, "level_bg_url", url("vip/level_bg_" + level + ".png"),
                "font_color", "#FFFFFF", "crown_url", url("vip/crown_" + level + ".png"));
    }

    private JsonObject pointLog(Req r, User u, boolean growth) {
        int page = Math.max(0, r.getInt("page", 0));
        int perPage = Math.max(1, r.getInt("per_page", 20));
        List<Store.PointLog> logs = new ArrayList<>();
        for (Store.PointLog l : u.pointLog) {
            if (growth ? l.growth != 0 : l.integral != 0) {
                logs.add(l);
            }
        }
        JsonArray list = new JsonArray();
        int from = page * perPage;
        for (int i = from; i < Math.min(logs.size(), from + perPage); i++) {
            Store.PointLog l = logs.get(i);
            list.add(Json.obj("date", Store.time(l.at), "growth", l.growth, "log_description", l.description,
                    "log_integral", l.integral, "integral", l.integralAfter));
        }
        return Json.ok(Json.obj("list", list, "total", logs.size(), "growth", u.growth, "integral", u.integral,
                "next_page", from + perPage < logs.size() ? page + 1 : 0));
    }

    // ---------------------------------------------------------------- (4) game detail, award, collection, search

    private Game game(Req r, String... keys) {
        for (String k : keys) {
            if (r.has(k)) {
                return cat.game(r.getInt(k, -1));
            }
        }
        return null;
    }

    private void registerGames() {
        on("v2/cpl/detail", r -> {
            Game g = game(r, "ad_id");
            if (g == null) {
                return Json.fail(404001, "游戏不存在");
            }
            User u = optionalUser(r);
            GameProgress p = u == null ? null : u.games.get(g.id);
            boolean bound = p != null && p.bound;
            JsonObject schedule = Json.obj("id", g.id, "title", g.title + "试玩任务", "merchant_title", g.merchant,
                    "begin_at", Store.day(begin(g)) + " 00:00:00", "end_at", Store.day(end(g)) + " 23:59:59",
                    "description", g.intro, "status", g.online() ? 1 : 2, "status_text", g.online() ? "进行中" : "即将上线",
                    "status_notice", g.online() ? null : "游戏即将上线，敬请期待", "game_title", g.title, "game_serial", g.id,
                    "game_meta_type", g.type, "game_meta_type_text", cat.typeNames.get(g.type), "game_topic_type", g.type,
                    "game_topic_type_text", cat.typeNames.get(g.type), "update_period", "实时",
                    "expected_reward_amount", Store.yuan(g.totalGold()), "expected_reward_unit", "元",
                    "is_like", u != null && u.likes.contains(g.id) ? 1 : 0, "is_change_end_at", false);
            JsonObject app = Json.obj("app_pkg_name", g.pkg, "app_pkg_size", g.size,
                    "app_download_url", url("apk/" + g.pkg + ".apk"), "max_os_version", g.maxOs, "deny_emulator", 0,
                    "deny_rooted", 0);
            JsonObject page = Json.obj("game_icon", url("icon/" + g.id + ".png"), "game_intro_text", g.intro,
                    "game_intro_images", Json.arr(url("shot/" + g.id + "_1.png"), url("shot/" + g.id + "_2.png")),
                    "account_register", Json.obj("instructions", "请使用本机号码注册游戏账号", "warning", "使用其他账号将无法获得奖励",
                            "tips", "注册后回到本页查看进度", "download_tip", "下载完成后请安装并注册"),
                    "label_list", labels(g));
            JsonArray info = new JsonArray();
            if (bound) {
                info.add(Json.obj("title", "游戏账号", "value", p.gameAccount));
                info.add(Json.obj("title", "参与时间", "value", Store.time(p.boundAt)));
            }
            JsonObject account = Json.obj("status", bound ? 200 : 100, "status_text", bound ? "已参与" : "未参与",
                    "status_notice", bound ? "账号已绑定，完成任务即可领取奖励" : "点击参与后开始记录任务进度",
                    "is_regular_gamer", 0, "info", info);
            JsonObject behavior = Json.obj("is_download", p != null && p.downloaded,
                    "is_award", p != null && p.received > 0);
            return Json.ok(Json.obj("ad_id", g.id, "schedule_info", schedule, "app_info", app, "page_info", page,
                    "account_info", account, "user_behavior", behavior));
        });
        on("v2/cpl/project", r -> {
            Game g = game(r, "ad_id");
            if (g == null) {
                return Json.fail(404001, "游戏不存在");
            }
            User u = optionalUser(r);
            int done = u == null ? 0 : st.stepsDone(u, g);
            GameProgress p = u == null ? null : u.games.get(g.id);
            int received = p == null ? 0 : p.received;
            JsonArray steps = new JsonArray();
            for (int i = 0; i < g.steps.size(); i++) {
                Catalogue.Step s = g.steps.get(i);
                String text = i < received ? "已领取" : i < done ? "可领取" : "未完成";
                steps.add(Json.obj("num", i + 1, "requirement_title", s.title, "reward_value", Store.yuan(s.gold),
                        "reward_unit", "元", "allowed_member_type", 0,
                        "progress", Json.obj("text", text, "is_receivable", i >= received && i < done ? 1 : 0)));
            }
            JsonObject project = Json.obj("id", g.id, "title", "任务奖励", "type", 1, "description", g.whatsCool,
                    "restriction", "每个账号仅可参与一次", "steps", steps);
            return Json.ok(Json.obj("status", g.online() ? 0 : 4001, "project_step", Json.arr(project),
                    "project_other", Json.arr(), "project_rebate", Json.arr(), "project_extra", rankCards(g)));
        });
        onUser("v2/cpl/bind", (r, u) -> {
            Game g = game(r, "ad_id");
            if (g == null) {
                return Json.fail(404001, "游戏不存在");
            }
            if (!g.online()) {
                return Json.fail(409008, "游戏尚未上线");
            }
            GameProgress p = st.progress(u, g.id);
            if (!p.bound) {
                p.bound = true;
                p.boundAt = Store.now();
                p.gameAccount = "yz" + u.id;
            }
            return Json.okMsg("参与成功", null);
        });
        onUser("v2/cpl/checkdownload", (r, u) -> {
            Game g = game(r, "advert_id", "ad_id");
            if (g == null) {
                return Json.fail(404001, "游戏不存在");
            }
            GameProgress p = u.games.get(g.id);
            if (!g.online()) {
                return Json.ok(Json.obj("status", 1, "message", "游戏尚未上线", "down_message", null, "button_message", "即将上线"));
            }
            if (p == null || !p.bound) {
                return Json.ok(Json.obj("status", 1, "message", "请先参与游戏再下载", "down_message", null,
                        "button_message", "立即参与"));
            }
            if (r.getInt("is_download", 1) == 0 && !p.downloaded) {
                p.downloaded = true;
                st.count(u, "download");
            }
            return Json.ok(Json.obj("status", 0, "message", "", "down_message", "下载完成后请安装并注册游戏账号",
                    "button_message", p.downloaded ? "打开游戏" : "立即下载"));
        });
        on("v2/cpl/recordlog", r -> {
            st.bump("recordlog:" + r.get("ad_id", "") + ":" + r.get("log_type", ""));
            return Json.ok(null);
        });
        onUser("v2/cpl/award", (r, u) -> {
            Game g = game(r, "ad_id");
            if (g == null) {
                return Json.fail(404001, "游戏不存在");
            }
            int done = st.stepsDone(u, g);
            GameProgress p = u.games.get(g.id);
            if (p == null || done <= p.received) {
                return Json.fail(409009, "暂无可领取的奖励");
            }
            boolean first = st.gamesRewarded(u) == 0;
            int gold = 0;
            for (int i = p.received; i < done; i++) {
                gold += g.steps.get(i).gold;
            }
            p.received = done;
            st.addGold(u, gold, "游戏奖励：" + g.title);
            JsonObject bonus = null;
            if (first) {
                st.addGold(u, 500, "首次领取游戏奖励");
                bonus = Json.obj("action", "first_award", "result", "首次领取额外奖励500金币");
                User inviter = st.users.get(u.inviterId);
                if (inviter != null) {
                    st.addGold(inviter, 5000, "好友首次领取游戏奖励");
                    inviter.inviteLog.add(new Object[] {5000, "好友" + u.nick + "首次领取游戏奖励", 2, Store.now()});
                }
            }
            JsonObject reward = Json.obj("ad_id", String.valueOf(g.id), "add_gold", String.valueOf(gold),
                    "notice_content", "恭喜获得" + gold + "金币", "conversion_amount_content", "约合" + Store.yuan(gold) + "元");
            return Json.okMsg("领取成功", Json.obj("reward", reward, "bonus", bonus));
        });
        on("v2/cpl/recommendcounter", r -> {
            st.bump("recommend:" + r.get("id", ""));
            return Json.ok(null);
        });
        on("v2/cpl/search/recommend", r -> {
            JsonArray list = new JsonArray();
            for (Game g : cat.onlineGames().subList(0, Math.min(6, cat.onlineGames().size()))) {
                list.add(Json.obj("ad_id", g.id, "game_title", g.title));
            }
            return Json.ok(list);
        });
        on("v2/cpl/search/relation", r -> {
            String keyword = r.get("keyword", "").trim().toLowerCase();
            JsonArray list = new JsonArray();
            if (!keyword.isEmpty()) {
                for (Game g : cat.games.values()) {
                    if (g.title.toLowerCase().contains(keyword) || cat.typeNames.get(g.type).contains(keyword)) {
                        list.add(Json.obj("ad_id", g.id, "game_title", g.title));
                    }
                }
            }
            return Json.ok(list);
        });
        on("v2/home/collection", r -> {
            int collectionId = r.getInt("collection_id", -1);
            int templateId = r.getInt("template_id", -1);
            JsonObject found = null;
            for (JsonElement e : cat.array("collections")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("id").getAsInt() == collectionId
                        || collectionId < 0 && c.get("template_id").getAsInt() == templateId) {
                    found = c;
                    break;
                }
            }
            List<Game> games = new ArrayList<>();
            String bgColor = "#FFFFFF";
            if (!gameIds(r).isEmpty()) {
                // the games named (the home reminder bar's)
                for (int id : gameIds(r)) {
                    if (cat.game(id) != null) {
                        games.add(cat.game(id));
                    }
                }
            } else if (found != null) {
                bgColor = found.get("bg_color").getAsString();
                for (JsonElement id : found.getAsJsonArray("games")) {
                    Game g = cat.game(id.getAsInt());
                    if (g != null) {
                        games.add(g);
                    }
                }
            } else {
                // a home template without a collection: its own game list
                for (JsonElement e : cat.array("home_templates")) {
                    JsonObject t = e.getAsJsonObject();
                    if (t.get("template_id").getAsInt() == templateId && t.has("games")) {
                        for (JsonElement id : t.getAsJsonArray("games")) {
                            games.add(cat.game(id.getAsInt()));
                        }
                    }
                }
                if (games.isEmpty()) {
                    return Json.fail(404002, "合集不存在");
                }
            }
            JsonObject list = page(games, Math.max(0, r.getInt("page", 0)), Math.max(1, r.getInt("per_page", 20)),
                    optionalUser(r));
            return Json.ok(Json.obj("more_skip_type", 0, "bg_img", url("collection/bg_" + Math.max(collectionId, templateId) + ".png"),
                    "bg_color", bgColor, "list", list));
        });
        onUser("v2/task/collect/update", (r, u) -> {
            Game g = game(r, "advert_id", "ad_id");
            if (g == null) {
                return Json.fail(404001, "游戏不存在");
            }
            if (r.getInt("is_like", 0) == 1) {
                if (u.likes.add(g.id)) {
                    st.count(u, "like");
                }
                return Json.okMsg("收藏成功", Json.obj("is_like", 1));
            }
            u.likes.remove(g.id);
            return Json.okMsg("已取消收藏", Json.obj("is_like", 0));
        });
        onUser("v2/cpl/remind", (r, u) -> {
            List<Integer> ids = new ArrayList<>();
            for (Map.Entry<Integer, GameProgress> e : u.games.entrySet()) {
                Game g = cat.game(e.getKey());
                if (g != null && !e.getValue().remindDismissed && st.receivable(u, g) > 0) {
                    ids.add(g.id);
                }
            }
            return Json.ok(Json.obj("content", ids.isEmpty() ? null : "你有" + ids.size() + "款游戏的奖励待领取", "game_list", ids));
        });
        onUser("v2/cpl/remind/updatestatus", (r, u) -> {
            for (int id : gameIds(r)) {
                GameProgress p = u.games.get(id);
                if (p != null) {
                    p.remindDismissed = true;
                }
            }
            return Json.ok(null);
        });
        on("v2/task/trailer", r -> {
            User u = optionalUser(r);
            int day = r.getInt("day", 1);
            int start = Math.max(0, r.getInt("start", 0));
            List<Game> trailers = new ArrayList<>();
            for (Game g : cat.games.values()) {
                if (!g.online() && g.onlineInDays == day) {
                    trailers.add(g);
                }
            }
            JsonArray list = new JsonArray();
            for (int i = start; i < Math.min(trailers.size(), start + 20); i++) {
                Game g = trailers.get(i);
                boolean subscribed = u != null && u.trailerSubs.contains(g.id + "@" + day);
                list.add(Json.obj("game_class", cat.typeNames.get(g.type), "gold", Store.yuan(g.totalGold()),
                        "btn_status", subscribed ? 1 : 0, "trailer_date", Store.day(begin(g)), "advert_title", g.title,
                        "advert_id", g.id, "is_reserve", 1));
            }
            return Json.ok(Json.obj("total", trailers.size(), "list", list));
        });
        onUser("v2/task/trailer/create", (r, u) -> {
            Game g = game(r, "advert_id", "ad_id");
            if (g == null) {
                return Json.fail(404001, "游戏不存在");
            }
            if (g.online()) {
                return Json.fail(409010, "游戏已上线，无需预约");
            }
            String key = g.id + "@" + r.getInt("day", g.onlineInDays);
            if (r.getInt("is_cancel", 0) == 1) {
                u.trailerSubs.remove(key);
                return Json.okMsg("已取消预约", null);
            }
            u.trailerSubs.add(key);
            return Json.okMsg("预约成功，上线后将提醒你", null);
        });
        on("v2/other/layer/game", r -> Json.ok(null));
    }

    // ---------------------------------------------------------------- (6) invite

    JsonObject inviteInfo(User u) {
        String link = url("page/invite.html") + (u == null ? "" : "?inviter_id=" + u.id);
        return Json.obj("activities_time", Store.day(campaignStart) + " 至 " + Store.day(campaignStart.plusDays(60)),
                "activities_url", url("page/invite_activity.html"), "activity_status", st.inviteActivityRunning ? 1 : 0, "invite_url", link,
                "invite_title", "一起来试玩赚现金", "invite_content", "我在这里试玩游戏赚到了现金，邀请码 " + (u == null ? "" : u.id),
                "invite_pic", url("invite/share.png"), "moments_share_pic", poster(url("invite/moments.png"), link),
                "rule", Json.arr("好友通过你的邀请注册，你可得2000金币", "好友首次领取游戏奖励，你再得5000金币", "好友领取的游戏奖励，你额外获得10%"));
    }

    private void registerInvite() {
        onUser("v2/invitenew/invite_profit", (r, u) -> {
            long arrived = 0;
            long arrivedToday = 0;
            for (Object[] e : u.inviteLog) {
                arrived += (Integer) e[0];
                if (Store.dayOf((Long) e[3]).equals(Store.today())) {
                    arrivedToday += (Integer) e[0];
                }
            }
            int waiting = 0;
            int today = 0;
            for (int id : u.invitees) {
                User f = st.users.get(id);
                if (st.gamesRewarded(f) == 0) {
                    waiting += 5000;
                }
                if (Store.dayOf(f.registeredAt).equals(Store.today())) {
                    today++;
                }
            }
            boolean onlyToday = r.getInt("type", 2) == 1;
            return Json.ok(Json.obj("invite_num", onlyToday ? today : u.invitees.size(),
                    "invite_gain_arrived", (float) ((onlyToday ? arrivedToday : arrived) / (double) Store.GOLD_PER_YUAN),
                    "invite_gain_waiting", (float) (waiting / (double) Store.GOLD_PER_YUAN),
                    "total_invite_num", u.invitees.size(),
                    "total_invite_gain", (float) (arrived / (double) Store.GOLD_PER_YUAN)));
        });
        onUser("v2/invitenew/invited_record", (r, u) -> {
            int start = Math.max(0, r.getInt("start", 0));
            int length = Math.max(1, r.getInt("length", 20));
            // type is the app's sort: 0 as invited, 1/2 reward count down/up, 3/4 reward amount down/up
            int type = r.getInt("type", 0);
            List<User> friends = new ArrayList<>();
            Map<Integer, Long> gotOf = new LinkedHashMap<>();
            for (int id : u.invitees) {
                User f = st.users.get(id);
                friends.add(f);
                long got = 0;
                for (Object[] e : u.inviteLog) {
                    if (((String) e[1]).contains(f.nick)) {
                        got += (Integer) e[0];
                    }
                }
                gotOf.put(f.id, got);
            }
            if (type == 1 || type == 2) {
                friends.sort((x, y) -> Integer.compare(st.gamesRewarded(x), st.gamesRewarded(y)) * (type == 1 ? -1 : 1));
            } else if (type == 3 || type == 4) {
                friends.sort((x, y) -> Long.compare(gotOf.get(x.id), gotOf.get(y.id)) * (type == 3 ? -1 : 1));
            }
            JsonArray list = new JsonArray();
            for (int i = start; i < Math.min(friends.size(), start + length); i++) {
                User f = friends.get(i);
                long got = gotOf.get(f.id);
                list.add(Json.obj("head", headImg(f), "head_frame", frameUrl(f.headFrameId), "nickname", f.nick,
                        "get_num", st.gamesRewarded(f), "get_reward", Store.yuan(got)));
            }
            return Json.ok(Json.obj("total", friends.size(), "list", list));
        });
        onUser("v2/invitenew/invited_record_detail", (r, u) -> {
            int start = Math.max(0, r.getInt("start", 0));
            int length = Math.max(1, r.getInt("length", 20));
            JsonArray list = new JsonArray();
            for (int i = start; i < Math.min(u.inviteLog.size(), start + length); i++) {
                Object[] e = u.inviteLog.get(u.inviteLog.size() - 1 - i);
                list.add(Json.obj("earn_num", Store.yuan((Integer) e[0]), "earn_gold", e[0], "detail_text", e[1],
                        "type", e[2], "create_at", Store.time((Long) e[3])));
            }
            return Json.ok(Json.obj("total", u.inviteLog.size(), "list", list));
        });
        on("v2/invitenew/invite_reward_record", r -> {
            List<User> inviters = new ArrayList<>();
            for (User x : st.users.values()) {
                if (!x.inviteLog.isEmpty()) {
                    inviters.add(x);
                }
            }
            JsonArray list = new JsonArray();
            for (User x : inviters) {
                long coin = 0;
                for (Object[] e : x.inviteLog) {
                    coin += (Integer) e[0];
                }
                // whole yuan: the marquee shows it with 元
                list.add(Json.obj("user_id", x.id, "reward_coin", coin / Store.GOLD_PER_YUAN, "head", headImg(x),
                        "head_frame", frameUrl(x.headFrameId), "nickname", x.nick));
            }
            return Json.ok(Json.obj("list", list));
        });
        on("v2/invite/entry", r -> Json.ok(Json.obj("is_open", true, "home_url", url("page/invite_rank.html"),
                "image_url", url("invite/entry.png"), "type", r.get("type"))));
        onUser("v2/account/invitation/islock", (r, u) -> Json.ok(Json.obj("is_lock", 0, "message", null)));
        on("v2/component/check_clipboard_share_key", r -> {
            Pattern code = Pattern.compile("邀请码\\D{0,2}(\\d{5,})");
            for (String v : r.params.values()) {
                Matcher m = v == null ? null : code.matcher(v);
                if (m != null && m.find() && st.users.containsKey(Integer.parseInt(m.group(1)))) {
                    return Json.ok(Json.obj("target_type", 1, "target_url", "app://invite?inviter_id=" + m.group(1),
                            "clipboard_key", m.group()));
                }
            }
            return Json.ok(Json.obj("target_type", 0, "target_url", null, "clipboard_key", null));
        });
        on("v2/component/share_download_url", r -> {
            // pic_info is the poster layout the app draws (ShareData as JSON): a background and a QR code of the share link
            String activity = r.get("activity_id", "0");
            User u = optionalUser(r);
            String link = url("page/invite.html?inviter_id=" + (u == null ? 0 : u.id));
            JsonArray list = new JsonArray();
            for (int i = 1; i <= 3; i++) {
                list.add(Json.obj("pic_info", poster(url("poster/" + activity + "_" + i + ".png"), link)));
            }
            return Json.ok(Json.obj("list", list));
        });
    }

    /** A share picture's layout as the app draws it (ShareData as JSON): a background and a QR code of the link. */
    private String poster(String background, String link) {
        return Json.obj("bg", background, "width", 540, "height", 960,
                "text", null, "img", null, "qrcode", Json.arr(Json.obj("url", link, "width", 200, "x", 170, "y", 700))).toString();
    }

    // ---------------------------------------------------------------- (7) user centre, messages, frames

    private void registerUserCentre() {
        onUser("v2/user/index", (r, u) -> {
            int level = Store.level(u.growth);
            JsonObject head = Json.obj("integral", u.integral, "total_gold", u.totalGold,
                    "nextLevel", level < Store.LEVEL_GROWTH.length ? level(level + 1) : null, "currentLevel", level(level),
                    "withdraw_sum", (float) st.withdrawnYuan(u), "nick_name", u.nick, "today_gold", st.todayGold(u),
                    "head_img", headImg(u), "head_frame", frameUrl(u.headFrameId), "user_id", u.id, "gender", u.gender,
                    "growth", u.growth);
            JsonArray services = new JsonArray();
            Object[][] items = {{"我的钱包", "app://wallet", 0}, {"提现记录", "app://withdraw_log", 0},
                    {"我的收藏", "app://collection", 0}, {"消息中心", "app://message", st.unread(u)},
                    {"意见反馈", "app://feedback", 0}, {"会员中心", "app://vip", 0}};
            int i = 1;
            for (Object[] it : items) {
                int unread = (Integer) it[2];
                services.add(Json.obj("icon", url("service/" + i++ + ".png"), "title", it[0], "restrict_status", 0,
                        "corner_type", unread > 0 ? 1 : 0, "corner_content", unread > 0 ? String.valueOf(unread) : null,
                        "unread_num", unread, "link_url", it[1]));
            }
            JsonArray mine = new JsonArray();
            for (Map.Entry<Integer, GameProgress> e : u.games.entrySet()) {
                Game g = cat.game(e.getKey());
                if (g == null || !e.getValue().bound) {
                    continue;
                }
                mine.add(myGame(u, g, e.getValue()));
            }
            return Json.ok(Json.obj("user_head_info", head, "my_service", services, "my_list", mine));
        });
        // my games: status 0 all bound games, 1 in progress, 2 all rewards received, 3 liked; platform is a game
        // type (0 all); sort 2 most reward left, else latest joined first; page is 1-based
        onUser("v2/cpl/mygame", (r, u) -> {
            int page = Math.max(1, r.getInt("page", 1));
            int perPage = Math.max(1, r.getInt("per_page", 20));
            int status = r.getInt("status", 0);
            int platform = r.getInt("platform", 0);
            List<Integer> ids = new ArrayList<>(status == 3 ? u.likes : u.games.keySet());
            Collections.reverse(ids);
            List<Game> games = new ArrayList<>();
            for (int id : ids) {
                Game g = cat.game(id);
                GameProgress p = u.games.get(id);
                boolean finished = g != null && p != null && p.received >= g.steps.size();
                if (g != null && (platform == 0 || g.type == platform) && (status == 3
                        || p != null && p.bound && (status == 0 || (status == 2) == finished))) {
                    games.add(g);
                }
            }
            if (r.getInt("sort", 0) == 2) {
                games.sort((a, b) -> Integer.compare(left(u, b), left(u, a)));
            }
            JsonArray list = new JsonArray();
            int from = (page - 1) * perPage;
            for (int i = from; i < Math.min(games.size(), from + perPage); i++) {
                Game g = games.get(i);
                list.add(myGame(u, g, u.games.getOrDefault(g.id, new GameProgress())));
            }
            JsonArray classes = Json.arr(Json.obj("id", 0, "name", "全部"));
            for (Map.Entry<Integer, String> t : cat.typeNames.entrySet()) {
                classes.add(Json.obj("id", t.getKey(), "name", t.getValue()));
            }
            return Json.ok(Json.obj("next_page", from + perPage < games.size() ? page + 1 : 0,
                    "sort_list", Json.arr(Json.obj("id", 1, "name", "最近参与"), Json.obj("id", 2, "name", "奖励最多")),
                    "game_class", classes, "list", list));
        });
        onUser("v2/user/headframelist", (r, u) -> {
            JsonArray list = new JsonArray();
            for (Object[] f : Store.FRAMES) {
                int id = (int) f[0];
                boolean owned = st.ownsFrame(u, id);
                list.add(Json.obj("id", id, "title", f[1], "description", f[2], "whole_head_frame", frameUrl(id),
                        "from_source", f[3], "source_date", owned ? Store.day(Store.dayOf(u.registeredAt)) : null,
                        "expire_days", null, "is_using", u.headFrameId == id ? 1 : 0, "is_receive", owned ? 1 : 0));
            }
            return Json.ok(Json.obj("list", list));
        });
        onUser("v2/user/updateheadframe", (r, u) -> {
            int id = r.getInt("head_frame_id", 0);
            if (!st.ownsFrame(u, id)) {
                return Json.fail(409011, "尚未获得该头像框");
            }
            if (r.getInt("status", 1) == 1) {
                u.headFrameId = id;
            } else if (u.headFrameId == id) {
                u.headFrameId = 0;
            }
            return Json.ok(Json.obj("head_frame_id", u.headFrameId, "head_frame", frameUrl(u.headFrameId)));
        });
        // profile fields the user edits; a field left out keeps its value
        onUser("v2/user/update", (r, u) -> {
            if (r.has("userNick")) {
                String nick = r.get("userNick", "").trim();
                if (nick.isEmpty() || nick.length() > 16) {
                    return Json.fail(422021, "昵称需为1-16个字");
                }
                u.nick = nick;
            }
            if (r.has("sex")) {
                int sex = r.getInt("sex", -1);
                if (sex != 0 && sex != 1) {
                    return Json.fail(422022, "性别有误");
                }
                u.gender = sex;
            }
            if (r.has("userBirthYear")) {
                u.birthYear = r.get("userBirthYear");
                u.birthMonth = r.get("userBirthMonth");
                u.birthDay = r.get("userBirthDay");
            }
            if (r.has("province")) {
                u.province = r.get("province");
                u.city = r.get("city", "");
            }
            return Json.ok(Json.obj("info", userInfo(u)));
        });
        // real-name verification: once only; the name needs 2+ characters, the ID card 15 or 18
        onUser("v2/user/certification", (r, u) -> {
            String name = r.get("real_name", "").trim();
            String idCard = r.get("id_card", "").trim();
            if (u.idCard != null) {
                return Json.fail(409021, "已完成实名认证");
            }
            if (name.length() < 2) {
                u.idCardRefusal = "请输入正确的真实姓名";
                return Json.fail(422023, u.idCardRefusal);
            }
            // An 18-character resident ID ends in a check character computed from its first 17
            // characters. This stub tests only length and character pattern, so a number with a
            // wrong check character still passes. No registry is consulted for the name either.
            if (!idCard.matches("\\d{15}|\\d{17}[0-9Xx]")) {
                u.idCardRefusal = "身份证号格式错误";
                return Json.fail(422024, u.idCardRefusal);
            }
            u.realName = name;
            u.idCard = idCard.toUpperCase();
            return Json.ok(Json.obj("userCardID", maskedIdCard(u)));
        });
        onUser("v2/message/index", (r, u) -> {
            JsonArray list = new JsonArray();
            for (String type : new String[] {"system", "withdrawal", "notice", "assistant"}) {
                Message latest = null;
                int unread = 0;
                for (Message m : u.messages) {
                    if (m.type.equals(type)) {
                        if (latest == null) {
                            latest = m;
                        }
                        if (!m.read) {
                            unread++;
                        }
                    }
                }
                String title = type.equals("system") ? "系统消息" : type.equals("withdrawal") ? "提现小助手"
                        : type.equals("notice") ? "公告消息" : "趣玩小助手";
                if ("notice".equals(type) && latest == null && cat.array("notices").size() > 0) {
                    JsonObject n = cat.array("notices").get(0).getAsJsonObject();
                    list.add(Json.obj("message_type", type, "icon_url", url("message/" + type + ".png"), "title", title,
                            "content", n.get("subject").getAsString(), "send_at", Store.day(campaignStart) + " 10:00:00", "unread", 0));
                    continue;
                }
                list.add(Json.obj("message_type", type, "icon_url", url("message/" + type + ".png"), "title", title,
                        "content", latest == null ? "暂无消息" : latest.content,
                        "send_at", latest == null ? null : Store.time(latest.at), "unread", unread));
            }
            return Json.ok(list);
        });
        onUser("v2/message/detail", (r, u) -> {
            String type = r.get("message_type", "system");
            int page = Math.max(0, r.getInt("page", 0));
            int perPage = Math.max(1, r.getInt("per_page", 20));
            List<Message> messages = new ArrayList<>();
            for (Message m : u.messages) {
                if (m.type.equals(type)) {
                    messages.add(m);
                }
            }
            JsonArray list = new JsonArray();
            int from = page * perPage;
            for (int i = from; i < Math.min(messages.size(), from + perPage); i++) {
                Message m = messages.get(i);
                list.add(Json.obj("is_read", m.read, "system_head_url", url("message/" + type + ".png"), "title", m.title,
                        "content", m.content, "content_img_url", null, "send_at", Store.time(m.at), "target_url", m.target,
                        "message_type", m.type, "msg_send_id", String.valueOf(m.id)));
                m.read = true;
            }
            return Json.ok(Json.obj("list", list, "next_page", from + perPage < messages.size() ? page + 1 : 0));
        });
        onUser("v2/message/setread", (r, u) -> {
            for (Message m : u.messages) {
                m.read = true;
            }
            return Json.okMsg("清除成功", null);
        });
        on("v2/message/record/click", r -> {
            User u = optionalUser(r);
            String id = r.get("msg_send_id", "");
            if (u != null) {
                for (Message m : u.messages) {
                    if (String.valueOf(m.id).equals(id)) {
                        m.read = true;
                    }
                }
            }
            st.bump("push_click:" + id);
            return Json.ok(null);
        });
    }

    /** Gold of a game's steps the user has not received yet. */
    private int left(User u, Game g) {
        GameProgress p = u.games.get(g.id);
        int gold = 0;
        for (int i = p == null ? 0 : p.received; i < g.steps.size(); i++) {
            gold += g.steps.get(i).gold;
        }
        return gold;
    }

    private JsonObject myGame(User u, Game g, GameProgress p) {
        int done = st.stepsDone(u, g);
        long receivedGold = 0;
        for (int i = 0; i < p.received; i++) {
            receivedGold += g.steps.get(i).gold;
        }
        LocalDate end = end(g);
        long overDay = Math.max(0, end.toEpochDay() - Store.today().toEpochDay());
        return Json.obj("game_id", g.id, "game_title", g.title, "game_icon", url("icon/" + g.id + ".png"),
                "status", p.received >= g.steps.size() ? 2 : 1, "surplus_amount", Store.yuan(g.totalGold() - receivedGold),
                "reward_count", done - p.received, "end_timestamp", (int) (end.plusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond()),
                "over_day", overDay, "date_highlight", overDay <= 3 ? 1 : 0, "label_list", labels(g),
                "already_receive", Store.yuan(receivedGold));
    }

    // ---------------------------------------------------------------- (8) feedback

    private FeedbackEntry feedback(User u, String id) {
        for (FeedbackEntry f : st.feedbacks) {
            if (String.valueOf(f.id).equals(id) && f.userId == u.id) {
                return f;
            }
        }
        return null;
    }

    private JsonObject feedbackJson(FeedbackEntry f) {
        Game g = cat.game(f.gameId);
        JsonArray progress = new JsonArray();
        for (String[] p : f.progress) {
            progress.add(Json.obj("title", p[0], "content", p[1], "log_at", p[2], "feedback_id", f.id));
        }
        return Json.obj("id", f.id, "sn", String.format("FK%s%04d", Store.day(Store.dayOf(f.submittedAt)).replace("-", ""), f.id),
                "subject", (g == null ? "" : g.title + " - ") + issueTypeName(f.issueType), "description", f.description,
                "status", f.status, "is_undo", f.undo, "urged_status", f.urged, "is_need_user_attach", 0,
                "issue_game_id", f.gameId, "issue_game_name", g == null ? null : g.title,
                "issue_game_type", g == null ? null : cat.typeNames.get(g.type), "issue_type", f.issueType,
                "issue_data_types", f.dataTypes == null || f.dataTypes.isEmpty() ? Json.arr() : Json.arr((Object[]) f.dataTypes.split(",")),
                "submitted_at", Store.time(f.submittedAt), "finished_at", f.finishedAt == 0 ? null : Store.time(f.finishedAt),
                "last_processed_at", Store.time(f.finishedAt == 0 ? f.submittedAt : f.finishedAt),
                "user_id", f.userId, "user_contact", null, "progress", progress, "images", f.images,
                "user_game_account", f.gameAccount, "user_game_id", f.gameUserId, "user_game_server", f.gameServer);
    }

    private static String issueTypeName(String type) {
        return "1".equals(type) ? "账号绑定问题" : "2".equals(type) ? "奖励未到账" : "其他问题";
    }

    private void registerFeedback() {
        onUser("v2/feedback", (r, u) -> {
            int page = Math.max(0, r.getInt("page", 0));
            String status = r.get("status", "");
            List<FeedbackEntry> mine = new ArrayList<>();
            for (int i = st.feedbacks.size() - 1; i >= 0; i--) {
                FeedbackEntry f = st.feedbacks.get(i);
                boolean match = status.isEmpty() || "0".equals(status) || "-1".equals(status) || "all".equals(status)
                        || "1".equals(status) && f.status < 2 || "2".equals(status) && f.status == 2;
                if (f.userId == u.id && match) {
                    mine.add(f);
                }
            }
            JsonArray list = new JsonArray();
            int from = page * 20;
            for (int i = from; i < Math.min(mine.size(), from + 20); i++) {
                list.add(feedbackJson(mine.get(i)));
            }
            return Json.ok(Json.obj("list", list, "total", mine.size(), "next_page", from + 20 < mine.size() ? page + 1 : 0));
        });
        onUser("v2/feedback/{id}", (r, u) -> {
            FeedbackEntry f = feedback(u, r.get("{id}"));
            if (f == null) {
                return Json.fail(404003, "反馈不存在");
            }
            for (Message m : u.messages) {
                if (("app://feedback/" + f.id).equals(m.target)) {
                    m.read = true;
                }
            }
            return Json.ok(feedbackJson(f));
        });
        onUser("v2/feedback/add", (r, u) -> {
            String description = r.get("description", "").trim();
            if (description.isEmpty()) {
                return Json.fail(422009, "请描述遇到的问题");
            }
            Game g = game(r, "issue_game_id");
            if (r.has("issue_game_id") && g == null) {
                return Json.fail(404001, "游戏不存在");
            }
            FeedbackEntry f = new FeedbackEntry();
            f.id = st.nextFeedbackId++;
            f.userId = u.id;
            f.gameId = g == null ? 0 : g.id;
            f.issueType = r.get("issue_type", "3");
            f.description = description;
            f.images = r.get("images", "");
            f.dataTypes = r.get("issue_data_types", "");
            f.gameAccount = r.get("user_game_account");
            f.gameUserId = r.get("user_game_id");
            f.gameServer = r.get("user_game_server");
            f.submittedAt = Store.now();
            f.progress.add(new String[] {"提交反馈", description, Store.time(f.submittedAt)});
            st.feedbacks.add(f);
            return Json.okMsg("提交成功", Json.obj("id", f.id));
        });
        on("v2/feedback/rules", r -> {
            Game g = game(r, "ad_id");
            User u = optionalUser(r);
            GameProgress p = u == null || g == null ? null : u.games.get(g.id);
            JsonArray bindValues = Json.arr(
                    Json.obj("title", "游戏内个人信息截图", "notice", "需包含游戏账号ID", "icon", url("feedback/sample_1.png"), "is_required", true, "pos", 0),
                    Json.obj("title", "游戏下载页截图", "notice", "可选", "icon", url("feedback/sample_2.png"), "is_required", false, "pos", 0));
            JsonArray updateValues = new JsonArray();
            if (g != null) {
                for (int i = 0; i < g.steps.size(); i++) {
                    updateValues.add(Json.obj("id", i + 1, "title", g.steps.get(i).title, "isChecked", false,
                            "item", Json.arr(Json.obj("title", "任务完成截图", "notice", "需能看到完成状态",
                                    "icon", url("feedback/sample_3.png"), "is_required", true, "pos", 0))));
                }
            }
            // the page's type follows the bind: unbound, the bind issue; bound, the update issue (only then sent)
            boolean bound = p != null && p.bound;
            return Json.ok(Json.obj(
                    "issue_bind_type_info", Json.obj("id", 1, "name", "账号绑定问题", "values", bindValues,
                            "help_url", url("page/feedback_help.html")),
                    "issue_update_type_info", !bound ? null : Json.obj("id", 2, "name", "奖励未到账",
                            "choice_title", "请选择未到账的任务", "values", updateValues),
                    "issue_game_bind_info", Json.obj("game_userid", p != null && p.bound ? p.gameAccount : null,
                            "game_username", p != null && p.bound ? u.nick : null, "game_server_id", null)));
        });
        onUser("v2/feedback/check/{id}", (r, u) -> {
            Integer open = null;
            for (FeedbackEntry f : st.feedbacks) {
                if (f.userId == u.id && String.valueOf(f.gameId).equals(r.get("{id}")) && f.status < 2 && f.undo == 0) {
                    open = f.id;
                }
            }
            return Json.ok(Json.obj("id", open));
        });
        onUser("v2/feedback/undo/{id}", (r, u) -> {
            FeedbackEntry f = feedback(u, r.get("{id}"));
            if (f == null) {
                return Json.fail(404003, "反馈不存在");
            }
            if (f.undo == 1 || f.status == 2) {
                return Json.fail(409012, "该反馈已结束");
            }
            f.undo = 1;
            f.status = 2;
            f.finishedAt = Store.now();
            f.progress.add(new String[] {"撤销反馈", "用户已撤销该反馈", Store.time(f.finishedAt)});
            return Json.okMsg("撤销成功", null);
        });
        onUser("v2/feedback/urged/{id}", (r, u) -> {
            FeedbackEntry f = feedback(u, r.get("{id}"));
            if (f == null) {
                return Json.fail(404003, "反馈不存在");
            }
            if (f.status == 2) {
                return Json.fail(409012, "该反馈已结束");
            }
            if (f.urged == 1) {
                return Json.fail(409013, "已经催促过了，请耐心等待");
            }
            f.urged = 1;
            f.progress.add(new String[] {"催促处理", "已提醒客服尽快处理", Store.time(Store.now())});
            return Json.okMsg("催促成功", null);
        });
        onUser("v2/feedback/supplement/{id}", (r, u) -> {
            FeedbackEntry f = feedback(u, r.get("{id}"));
            if (f == null) {
                return Json.fail(404003, "反馈不存在");
            }
            if (f.status == 2) {
                return Json.fail(409012, "该反馈已结束");
            }
            String content = r.get("content", "").trim();
            if (content.isEmpty() && r.get("images", "").isEmpty()) {
                return Json.fail(422010, "请填写补充内容");
            }
            f.progress.add(new String[] {"补充信息", content, Store.time(Store.now())});
            if (!r.get("images", "").isEmpty()) {
                f.images = f.images == null || f.images.isEmpty() ? r.get("images") : f.images + "," + r.get("images");
            }
            return Json.okMsg("补充成功", null);
        });
    }

    // ---------------------------------------------------------------- (9) the rest

    private void registerOther() {
        on("v2/other/app_recommend", r -> {
            JsonArray list = new JsonArray();
            for (Game g : cat.onlineGames().subList(0, Math.min(3, cat.onlineGames().size()))) {
                list.add(Json.obj("advert_name", g.title, "advert_id", g.id));
            }
            return Json.ok(list);
        });
        on("v2/advertise/list", r -> {
            int type = r.getInt("type_id", 1);
            JsonArray list = new JsonArray();
            for (JsonElement e : cat.array("banners")) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("type_id").getAsInt() == type) {
                    list.add(Json.obj("ad_id", b.get("ad_id").getAsInt(), "pic_url", url("banner/" + b.get("ad_id").getAsInt() + ".png"),
                            "target_url", b.get("target_url").getAsString(), "ad_on", 1));
                }
            }
            return Json.ok(Json.obj("list", list));
        });
        on("v2/advertise/click", r -> Json.ok(Json.obj("clicks", st.bump("ad_click:" + r.get("ad_id", "")))));
        on("v2/report/visit", r -> Json.ok(Json.obj("visits", st.bump("visit:" + r.get("source", "") + ":" + r.get("ad_id", "")))));
        // the warning before a real-name submission: once an earlier one was refused, it names why
        onUser("v2/other/layer/certification", (r, u) -> Json.ok(Json.obj("isLayer", u.idCard == null && u.idCardRefusal != null ? 1 : 0,
                "message", u.idCard == null && u.idCardRefusal != null
                        ? "上次提交未通过（" + u.idCardRefusal + "），请核对姓名与身份证号，认证后不可修改" : null)));
        // the bind-WeChat layer stops a withdrawal only while the user has no account to withdraw to
        onUser("v2/other/layer/wechat", (r, u) -> Json.ok(Json.obj("isLayer", u.wxNick == null && u.alipayAccount == null ? 1 : 0,
                "message", u.wxNick == null ? "绑定微信，提现更方便" : null)));
        onUser("v2/other/layer/wechat/concern", (r, u) -> Json.ok(Json.obj("isLayer", 1,
                "message", "关注公众号，及时获取奖励到账提醒")));
        on("v2/component/upload/image", r -> {
            Req.Upload file = r.files.isEmpty() ? null : r.files.values().iterator().next();
            if (file == null || file.bytes.length == 0) {
                return Json.fail(422011, "请选择图片");
            }
            String name = st.upload(file.bytes, extension(file.fileName));
            JsonObject answer = Json.okMsg("上传成功", Json.obj("url", url(name), "path", name));
            answer.addProperty("uploadUrl", url(name));
            return answer;
        });
        on("v2/customer_service/chat/meiqia", r -> {
            User u = optionalUser(r);
            Map<String, Object> client = new LinkedHashMap<>();
            if (u != null) {
                client.put("name", u.nick);
                client.put("tel", u.phone);
                client.put("user_id", String.valueOf(u.id));
                client.put("avatar", headImg(u));
            }
            return Json.ok(Json.obj("client", client));
        });
        onUser("v2/alipay/relation/getaliuserinfo", (r, u) -> {
            // An Alipay OAuth auth_code is single-use and is exchanged with Alipay for the user's
            // id. Here any value passes. The bound account is made up from the masked phone, or
            // from the user id when there is no phone.
            if (!r.has("auth_code")) {
                return Json.fail(422012, "支付宝授权失败");
            }
            u.alipayAccount = u.phone == null ? "alipay" + u.id : u.phone.substring(0, 3) + "****" + u.phone.substring(7);
            u.alipayNick = "支付宝用户" + u.id;
            return Json.okMsg("绑定成功", Json.obj("nick_name", u.alipayNick, "account", u.alipayAccount));
        });
        onUser("v2/account/is_decrement", (r, u) -> Json.ok(Json.obj("is_decrement", 0,
                "message", "解绑后需要重新绑定才能提现到该账户，确定解绑吗？")));
        onUser("v2/account/unbundling", (r, u) -> {
            if ("1".equals(r.get("cash_type"))) {
                if (u.alipayAccount == null) {
                    return Json.fail(409014, "尚未绑定支付宝");
                }
                u.alipayAccount = null;
                u.alipayNick = null;
            } else {
                if (u.wxNick == null) {
                    return Json.fail(409014, "尚未绑定微信");
                }
                u.wxNick = null;
            }
            return Json.okMsg("解绑成功", null);
        });
        onUser("v2/lottery/my_cdkey/{id}", (r, u) -> {
            for (Store.TurnPrize p : u.prizes) {
                if (String.valueOf(p.id).equals(r.get("{id}")) && p.code != null) {
                    return Json.ok(Json.obj("title", p.title, "subject", "兑换说明", "cdkey", p.code, "cdkey_name", "礼包码",
                            "notice_title", "使用方法", "notice_list", Json.arr("进入游戏设置页", "点击兑换码并输入礼包码"),
                            "image_url", url("lottery/" + p.kind + ".png"), "btn_title", "复制礼包码", "btn_target", null,
                            "btn_ad_id", 0));
                }
            }
            return Json.fail(404004, "兑换码不存在");
        });
    }

    private static String extension(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 ? "png" : fileName.substring(dot + 1).toLowerCase();
    }

    private static String firstOf(Req r, String... keys) {
        for (String k : keys) {
            if (r.has(k)) {
                return r.get(k);
            }
        }
        return null;
    }
}
