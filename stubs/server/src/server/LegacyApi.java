// Backend stand-in for tests and the start runner: the legacy *.php?act=... endpoints (wallet, withdrawal, lucky draw, ...).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import server.Store.GoldLog;
import server.Store.TurnPrize;
import server.Store.User;
import server.Store.Withdrawal;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * The legacy PHP paths. Their models keep their fields at the top level and mostly read
 * {@code error == 1} as success (20/turn.php reads {@code error == 0}); {@code code} 0 is sent too
 * for callers that use {@code isOk()}. The user comes from the userID parameter, else from the
 * Authorization header.
 */
final class LegacyApi {
    interface UserHandler {
        JsonObject handle(Req r, User u) throws Exception;
    }

    private static final int LOTTERY_COST = 1000;
    private static final int FREE_DRAWS = 1;
    private static final int VIDEO_DRAWS = 3;
    private static final int MINI_GAME_GOLD = 100;
    private static final int MINI_GAME_CYCLES = 10;

    private final StubServer server;
    private final Store st;
    private final Catalogue cat;

    LegacyApi(StubServer server) {
        this.server = server;
        this.st = server.store;
        this.cat = st.cat;
    }

    private void onUser(String path, UserHandler h) {
        server.route(path, r -> {
            User u = null;
            int id = r.getInt("userID", 0);
            if (id > 0) {
                u = st.users.get(id);
            }
            if (u == null) {
                u = st.userByToken(r.bearerToken());
            }
            if (u == null) {
                return Json.legacyNotLoggedIn();
            }
            r.user = u;
            return h.handle(r, u);
        });
    }

    private String url(String relative) {
        return server.url(relative);
    }

    private String head(User u) {
        return u.headImg != null ? url(u.headImg) : url("avatar/" + u.id + ".png");
    }

    void register() {
        registerAccount();
        registerWallet();
        registerLottery();
        registerInvite();
        server.route("indexNew.php?act=kf", r -> Json.legacy(cat.object("contact").deepCopy()));
        server.route("user/region.php", r -> {
            int type = r.getInt("type", 1);
            int parent = r.getInt("parent", 1);
            JsonArray regions = new JsonArray();
            for (JsonElement e : cat.array("regions")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("type").getAsInt() == type && o.get("parent").getAsInt() == parent) {
                    regions.add(Json.obj("regionID", o.get("id").getAsInt(), "regionName", o.get("name").getAsString(),
                            "parentID", parent, "type", type));
                }
            }
            return Json.legacy(Json.obj("regions", regions, "list", regions));
        });
    }

    // ---- account ----

    private void registerAccount() {
        onUser("userSettings.php?act=index", (r, u) -> Json.legacy(Json.obj(
                "userID", String.valueOf(u.id), "userAccount", u.account, "userNick", u.nick, "headImg", head(u),
                "mobile", u.phone, "userCell", u.phone, "cellInfo", u.phone == null ? "未绑定" : mask(u.phone),
                "isAccount", 1, "isCellRegNew", 0, "isSetRecom", u.inviterId == 0 ? 0 : 1, "recomUser", u.inviterId,
                "pwdInfo", u.password == null ? "未设置" : "", "shareImg", url("invite/share_" + u.id + ".png"),
                "userCardID", V2Api.maskedIdCard(u), "wxNick", u.wxNick)));
        onUser("userSettings.php?act=chgHead", (r, u) -> {
            Req.Upload file = r.files.isEmpty() ? null : r.files.values().iterator().next();
            if (file == null || file.bytes.length == 0) {
                return Json.legacyFail("请选择图片");
            }
            u.headImg = st.upload(file.bytes, "png");
            return Json.legacy(Json.obj("headImg", head(u)));
        });
        onUser("userSettings.php?act=chgAccount", (r, u) -> {
            String account = r.get("userAccount", "").trim();
            if (!account.matches("[A-Za-z0-9_]{4,20}")) {
                return Json.legacyFail("账号需为4-20位字母、数字或下划线");
            }
            User other = st.userByAccount(account);
            if (other != null && other != u) {
                return Json.legacyFail("该账号已被使用");
            }
            u.account = account;
            return Json.legacy(Json.obj("userAccount", account));
        });
        onUser("userSettings.php?act=setRecom", (r, u) -> {
            int inviterId = r.getInt("recomUser", 0);
            User inviter = st.users.get(inviterId);
            if (u.inviterId != 0) {
                return Json.legacyFail("已填写过邀请人");
            }
            if (inviter == null || inviter == u) {
                return Json.legacyFail("邀请码不存在");
            }
            if (inviter.registeredAt > u.registeredAt) {
                return Json.legacyFail("不能填写比自己晚注册的用户");
            }
            u.inviterId = inviter.id;
            inviter.invitees.add(u.id);
            st.addGold(inviter, 2000, "邀请好友奖励");
            inviter.inviteLog.add(new Object[] {2000, "好友" + u.nick + "填写了你的邀请码", 1, Store.now()});
            st.count(inviter, "invite");
            return Json.legacy(Json.obj("recomUser", inviter.id));
        });
        onUser("userSettings.php?act=shareImg", (r, u) -> Json.legacy(Json.obj(
                "headImg", head(u), "saltCode", String.valueOf(u.id), "shareImg", url("invite/qr_" + u.id + ".png"))));
        onUser("userSettings.php?act=cashinfo", (r, u) -> Json.legacy(Json.obj(
                "alipayAccount", u.alipayAccount, "alipayHeadImgUrl", u.alipayAccount == null ? null : url("avatar/alipay_" + u.id + ".png"),
                "alipayNickName", u.alipayNick, "headImg", head(u), "isCell", u.phone == null ? 0 : 1, "isShowWx", 1,
                "qqNick", null, "qrcodeImg", url("invite/qr_" + u.id + ".png"), "wxNick", u.wxNick)));
    }

    private static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    // ---- wallet and withdrawal ----

    private void registerWallet() {
        onUser("20/userNew.php?act=wallet", (r, u) -> {
            String type = r.get("type", "all");
            int pager = Math.max(1, r.getInt("pager", 1));
            List<GoldLog> logs = new ArrayList<>();
            for (GoldLog l : u.goldLog) {
                if ("income".equals(type) && l.delta <= 0 || "expense".equals(type) && l.delta >= 0) {
                    continue;
                }
                logs.add(l);
            }
            JsonArray list = new JsonArray();
            int from = (pager - 1) * 20;
            for (int i = from; i < Math.min(logs.size(), from + 20); i++) {
                GoldLog l = logs.get(i);
                list.add(Json.obj("title", l.title, "logG", (l.delta > 0 ? "+" : "") + l.delta, "userG", String.valueOf(l.balance),
                        "cDate", Store.time(l.at)));
            }
            boolean more = from + 20 < logs.size();
            JsonArray recommend = new JsonArray();
            for (Catalogue.Game g : cat.onlineGames().subList(0, Math.min(3, cat.onlineGames().size()))) {
                recommend.add(Json.obj("adID", String.valueOf(g.id), "title", g.title, "pic_url", url("icon/" + g.id + ".png"),
                        "gainG", String.valueOf(g.totalGold()), "corner", 0, "isFull", 0, "playState", 0, "state", "去赚钱"));
            }
            return Json.legacy(Json.obj("userG", String.valueOf(u.gold), "userRMB", Store.yuan(u.gold),
                    "todayG", String.valueOf(st.todayGold(u)), "totalG", String.valueOf(u.totalGold),
                    "cashG", st.withdrawnYuan(u) * Store.GOLD_PER_YUAN, "rate", Store.GOLD_PER_YUAN + "金币=1元",
                    "list", list, "isMore", more ? 1 : 0, "pager", more ? pager + 1 : pager,
                    "tuijian", recommend, "title", null, "icon", null, "target", null));
        });
        onUser("20/userNew.php?act=cashLog", (r, u) -> {
            int last = r.getInt("chgID", 0);
            List<Withdrawal> mine = new ArrayList<>();
            for (int i = st.withdrawals.size() - 1; i >= 0; i--) {
                Withdrawal w = st.withdrawals.get(i);
                if (w.userId == u.id && (last <= 0 || w.id < last)) {
                    mine.add(w);
                }
            }
            JsonArray list = new JsonArray();
            for (Withdrawal w : mine.subList(0, Math.min(20, mine.size()))) {
                list.add(withdrawal(w));
            }
            return Json.legacy(Json.obj("isMore", mine.size() > 20 ? 1 : 0, "list", list));
        });
        onUser("userCash.php?act=cashInfo", (r, u) -> {
            JsonArray amounts = cat.array("withdraw_amounts");
            return Json.legacy(Json.obj("aliAmount", amounts, "wxAmount", amounts, "aliTemp", 0,
                    "alipayAccount", u.alipayAccount, "appCpaAwardCount", st.gamesRewarded(u), "appNeed", 0,
                    "bankAccount", null, "bankName", null, "bindCell", u.phone == null ? 0 : 1,
                    "cashNeed", amounts.size() > 0 ? amounts.get(0).getAsInt() : 1, "chkInfoNeed", 0,
                    "chooseAli", u.alipayAccount == null ? "未绑定支付宝" : u.alipayAccount,
                    "chooseBank", null, "chooseNull", "请选择提现方式", "chooseWx", u.wxNick == null ? "未绑定微信" : u.wxNick,
                    "data", null, "gift_100", 0, "gift_1000", 0, "gift_200", 0, "hongbaoPoint", 0, "hongbaoRMB", 0,
                    "hongbaoShow", 0, "hongbaoTitle", null, "isBindWx", u.wxNick == null ? 0 : 1, "startWxMoney", 0,
                    "tixian", (int) (u.gold / Store.GOLD_PER_YUAN), "userG", String.valueOf(u.gold),
                    "userG_dd", Store.yuan(u.gold), "wxFirst", 0, "wxNick", u.wxNick));
        });
        onUser("user.php?act=do_cash", (r, u) -> {
            int money = r.getInt("applyMoney", 0);
            String cashType = r.get("cashType", "1");
            boolean allowed = false;
            for (JsonElement e : cat.array("withdraw_amounts")) {
                allowed |= e.getAsInt() == money;
            }
            if (!allowed) {
                return Json.legacyFail("请选择提现金额");
            }
            if (u.phone == null) {
                return Json.legacyFail("请绑定手机号后再来提现");
            }
            if ("4".equals(cashType) ? u.wxNick == null : u.alipayAccount == null) {
                return Json.legacyFail("4".equals(cashType) ? "请先绑定微信" : "请先绑定支付宝");
            }
            long gold = (long) money * Store.GOLD_PER_YUAN;
            if (u.gold < gold) {
                return Json.legacyFail("金币余额不足");
            }
            st.addGold(u, -gold, "提现");
            Withdrawal w = new Withdrawal();
            w.id = st.nextWithdrawId++;
            w.userId = u.id;
            w.money = money;
            w.payType = "4".equals(cashType) ? "微信" : "支付宝";
            w.state = "3";
            w.at = Store.now();
            st.withdrawals.add(w);
            String arrive = Store.time(w.at + 24 * 3600_000L);
            st.message(u, "withdrawal", "提现申请已提交", "你申请提现" + money + "元到" + w.payType + "，预计" + arrive + "前到账。",
                    "app://withdraw_log");
            return Json.legacy(Json.obj("data", arrive, "chgID", String.valueOf(w.id), "userG", String.valueOf(u.gold)));
        });
        onUser("user.php?act=cancelCash", (r, u) -> {
            int id = r.getInt("chgID", 0);
            for (Withdrawal w : st.withdrawals) {
                if (w.id == id && w.userId == u.id) {
                    if (!"3".equals(w.state)) {
                        return Json.legacyFail("0".equals(w.state) ? "该提现已取消" : "该提现已在处理，无法取消");
                    }
                    w.state = "0";
                    w.failDes = "用户取消";
                    st.addGold(u, (long) w.money * Store.GOLD_PER_YUAN, "取消提现退回");
                    st.message(u, "withdrawal", "提现已取消", "你取消了" + w.money + "元的提现，金币已退回。", "app://withdraw_log");
                    return Json.legacy(Json.obj("chgID", String.valueOf(w.id), "userG", String.valueOf(u.gold)));
                }
            }
            return Json.legacyFail("提现记录不存在");
        });
    }

    private JsonObject withdrawal(Withdrawal w) {
        String stateDes = "3".equals(w.state) ? "审核中" : "2".equals(w.state) ? "打款中" : "1".equals(w.state) ? "已到账" : "已取消";
        return Json.obj("chgID", String.valueOf(w.id), "chgMoney", String.valueOf(w.money), "chgState", w.state,
                "chgStateDes", stateDes, "chgStatusDes", stateDes, "chgDes", "提现到" + w.payType,
                "chgFailDes", w.failDes, "chgTime", Store.time(w.at), "des", "提现" + w.money + "元",
                "getTime", Store.time(w.at + 24 * 3600_000L), "isShowFeedback", "0".equals(w.state) ? 0 : 1,
                "payType", "微信".equals(w.payType) ? "4" : "1");
    }

    // ---- lucky draw ----

    private int drawsToday(User u, String kind) {
        return u.dayCounts.getOrDefault(Store.day(Store.today()) + ":" + kind, 0);
    }

    private void registerLottery() {
        onUser("20/turn.php", (r, u) -> {
            JsonArray prizes = new JsonArray();
            int i = 1;
            for (JsonElement e : cat.array("lottery")) {
                JsonObject p = e.getAsJsonObject();
                prizes.add(Json.obj("img", url("lottery/prize_" + i++ + ".png"), "title", p.get("title").getAsString(),
                        "kind", p.get("kind").getAsInt()));
            }
            JsonArray record = new JsonArray();
            for (User x : st.users.values()) {
                for (TurnPrize p : x.prizes) {
                    if (p.kind != 0 && record.size() < 20) {
                        record.add(Json.obj("account", mask(x.phone == null ? x.account : x.phone), "award", p.title));
                    }
                }
            }
            int pool = 0;
            for (User x : st.users.values()) {
                pool += x.prizes.size() * LOTTERY_COST / 10;
            }
            // this model reads error == 0 as success
            return Json.legacy(0, Json.obj("bgr", url("lottery/bg.png"), "bgrWord", url("lottery/word.png"),
                    "btn1", url("lottery/btn1.png"), "btn2", url("lottery/btn2.png"),
                    "free", Math.max(0, FREE_DRAWS + drawsToday(u, "bonus_draw") - drawsToday(u, "free_draw")),
                    "list", prizes, "pool", 100000 + pool, "record", record,
                    "rule", Json.arr("每天可免费抽奖1次", "看视频可再抽，每天最多3次", "之后每次消耗" + LOTTERY_COST + "金币"),
                    "userG", (int) u.gold, "userHeadImg", head(u),
                    "videoTimes", Math.max(0, VIDEO_DRAWS - drawsToday(u, "video_draw"))));
        });
        onUser("20/turn.php?act=doTurn", (r, u) -> {
            int times = Math.max(1, Math.min(10, r.getInt("times", 1)));
            JsonArray results = new JsonArray();
            int gained = 0;
            int kept = 0;
            for (int n = 0; n < times; n++) {
                int free = FREE_DRAWS + drawsToday(u, "bonus_draw") - drawsToday(u, "free_draw");
                if (free > 0) {
                    st.count(u, "free_draw");
                } else if (u.gold >= LOTTERY_COST) {
                    st.addGold(u, -LOTTERY_COST, "幸运转盘抽奖");
                } else {
                    if (n == 0) {
                        return Json.legacyFail("金币不足，无法抽奖");
                    }
                    break;
                }
                TurnPrize prize = draw(u);
                gained += prize.kind == 1 ? prizeGold(prize.title) : 0;
                kept += prize.kind > 1 ? 1 : 0;
                // turnID: the wheel's cell of the prize (1-based, in the order of 20/turn.php's list)
                results.add(Json.obj("check", true, "img", url("lottery/prize_" + prizeIndex(prize.title) + ".png"),
                        "title", prize.title, "turnID", prizeIndex(prize.title)));
            }
            // a draw of 谢谢参与 alone wins nothing, and the prize list leaves it out
            String text = gained > 0 ? "恭喜获得" + gained + "金币" : kept > 0 ? "奖品已放入我的奖品" : "很遗憾，没有抽中奖品，谢谢参与";
            // btnDes2 routes the btnGo button: "exchange" opens the prize list
            return Json.legacy(Json.obj("btnDes", "分享给好友", "btnDes2", "exchange", "btnGo", "查看奖品",
                    "canShare", drawsToday(u, "share") == 0 ? 1 : 0, "showText", text,
                    "shareMessage", "我在幸运转盘抽中了奖品，快来试试！", "list", results));
        });
        onUser("20/turn.php?act=video", (r, u) -> {
            if (drawsToday(u, "video_draw") >= VIDEO_DRAWS) {
                return Json.legacyFail("今天的视频抽奖次数已用完");
            }
            st.count(u, "video_draw");
            st.count(u, "bonus_draw");
            return Json.legacy(Json.obj("able", 1, "free", String.valueOf(FREE_DRAWS + drawsToday(u, "bonus_draw") - drawsToday(u, "free_draw")),
                    "freeVideo", String.valueOf(VIDEO_DRAWS - drawsToday(u, "video_draw")),
                    "video", VIDEO_DRAWS - drawsToday(u, "video_draw"), "userG", (int) u.gold, "userG0", (int) u.gold,
                    "jackpot", 100000, "jackpot0", 100000, "record", Json.arr(), "refTime", 0,
                    "shareUrl", url("page/invite.html?inviter_id=" + u.id), "txt", "获得1次抽奖机会", "type", 1,
                    "walletUrl", "app://wallet"));
        });
        onUser("20/turn.php?act=shareback", (r, u) -> {
            if (drawsToday(u, "share") > 0) {
                return Json.legacyFail("今天已领取过分享奖励");
            }
            st.count(u, "share");
            st.count(u, "bonus_draw");
            return Json.legacy(Json.obj("txt", "分享成功，获得1次抽奖机会", "userG", String.valueOf(u.gold),
                    "rmb", Store.yuan(u.gold), "todayG", String.valueOf(st.todayGold(u)), "cashG", "0", "isMore", 0,
                    "list", Json.arr(), "pager", 1, "tuijian", Json.arr(),
                    "shareUrl", url("page/invite.html?inviter_id=" + u.id), "walletUrl", "app://wallet"));
        });
        onUser("20/turnPrize.php?act=list", (r, u) -> {
            int page = Math.max(1, r.getInt("page", 1));
            List<TurnPrize> won = new ArrayList<>();
            for (TurnPrize p : u.prizes) {
                if (p.kind != 0) {
                    won.add(p);
                }
            }
            JsonArray list = new JsonArray();
            int from = (page - 1) * 20;
            for (int i = from; i < Math.min(won.size(), from + 20); i++) {
                TurnPrize p = won.get(i);
                String btn = p.target == null ? "已发放" : "addr".equals(p.target) ? (p.address == null ? "填写地址" : "查看地址")
                        : "查看";
                list.add(Json.obj("btn", btn, "date", Store.time(p.at), "des", p.kind == 1 ? "已发放到钱包" : "点击查看详情",
                        "img", url("lottery/prize_" + prizeIndex(p.title) + ".png"), "kind", p.kind,
                        "target", p.target == null ? "" : p.target, "turnID", p.id));
            }
            boolean more = from + 20 < won.size();
            return Json.legacy(Json.obj("limitDays", 30, "list", list, "isMore", more, "pager", more ? page + 1 : page));
        });
        onUser("20/turnPrize.php?act=exNo", (r, u) -> {
            TurnPrize p = prize(u, r.getInt("turnID", 0));
            if (p == null || !"exNo".equals(p.target)) {
                return Json.legacyFail("奖品不存在");
            }
            return Json.legacy(Json.obj("exName", p.title, "exNo", p.code, "des", "请在30天内使用兑换码"));
        });
        onUser("20/turnPrize.php?act=addr", (r, u) -> {
            TurnPrize p = prize(u, r.getInt("turnID", 0));
            if (p == null || !"addr".equals(p.target)) {
                return Json.legacyFail("奖品不存在");
            }
            String address = p.address != null ? p.address : u.address;
            return Json.legacy(Json.obj("adID", String.valueOf(p.id), "adTitle", p.title,
                    "adImg", url("lottery/prize_" + prizeIndex(p.title) + ".png"), "exKey", address == null ? "" : address,
                    "exKeyAbout", address == null ? Json.arr() : Json.arr((Object[]) address.split("\\|")),
                    "exEntityAbout", Json.arr("奖品将在7个工作日内寄出")));
        });
        onUser("20/turnPrize.php?act=addAddr", (r, u) -> {
            String name = r.get("name", "").trim();
            String phone = r.get("phone", "").trim();
            String addr = r.get("addr", "").trim();
            if (name.isEmpty() || phone.isEmpty() || addr.isEmpty()) {
                return Json.legacyFail("请填写完整的收货信息");
            }
            if (!phone.matches("1\\d{10}")) {
                return Json.legacyFail("手机号格式不正确");
            }
            u.address = name + "|" + phone + "|" + addr;
            int turnId = r.getInt("turnID", 0);
            for (TurnPrize p : u.prizes) {
                if ("addr".equals(p.target) && p.address == null && (turnId == 0 || p.id == turnId)) {
                    p.address = u.address;
                }
            }
            return Json.legacy(Json.obj("msg", "地址保存成功"));
        });
    }

    private TurnPrize prize(User u, int id) {
        for (TurnPrize p : u.prizes) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    private int prizeIndex(String title) {
        int i = 1;
        for (JsonElement e : cat.array("lottery")) {
            if (e.getAsJsonObject().get("title").getAsString().equals(title)) {
                return i;
            }
            i++;
        }
        return 0;
    }

    private int prizeGold(String title) {
        for (JsonElement e : cat.array("lottery")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("title").getAsString().equals(title)) {
                return o.get("gold").getAsInt();
            }
        }
        return 0;
    }

    /** One weighted draw from the catalogue's prize table; gold prizes are paid at once. */
    private TurnPrize draw(User u) {
        int total = 0;
        for (JsonElement e : cat.array("lottery")) {
            total += e.getAsJsonObject().get("weight").getAsInt();
        }
        int pick = st.random.nextInt(Math.max(total, 1));
        JsonObject chosen = cat.array("lottery").get(0).getAsJsonObject();
        for (JsonElement e : cat.array("lottery")) {
            JsonObject o = e.getAsJsonObject();
            pick -= o.get("weight").getAsInt();
            if (pick < 0) {
                chosen = o;
                break;
            }
        }
        TurnPrize p = new TurnPrize();
        p.id = st.nextPrizeId++;
        p.title = chosen.get("title").getAsString();
        p.kind = chosen.get("kind").getAsInt();
        p.target = chosen.has("target") ? chosen.get("target").getAsString() : null;
        p.at = Store.now();
        if ("adKey".equals(p.target) || "exNo".equals(p.target)) {
            p.code = String.format("YZ%08d", st.random.nextInt(100_000_000));
        }
        if (p.kind == 1) {
            st.addGold(u, chosen.get("gold").getAsInt(), "幸运转盘奖励");
        }
        u.prizes.add(0, p);
        return p;
    }

    // ---- legacy invite pages and the mini-game reward ----

    private void registerInvite() {
        onUser("recomNew.php?act=rankMonth", (r, u) -> {
            // last: 0 ranks this month's invite rewards, 1 last month's
            int last = r.getInt("last", 0);
            java.time.LocalDate month = Store.today().withDayOfMonth(1).minusMonths(last);
            List<User> ranked = new ArrayList<>(st.users.values());
            ranked.sort((a, b) -> Long.compare(inviteGold(b, month), inviteGold(a, month)));
            JsonArray list = new JsonArray();
            for (int i = 0; i < Math.min(ranked.size(), 20); i++) {
                User x = ranked.get(i);
                list.add(Json.obj("userAccount", mask(x.phone == null ? x.account : x.phone), "img_head", head(x),
                        "head_frame", x.headFrameId == 0 ? "" : url("frame/" + x.headFrameId + ".png"),
                        "sumG", String.valueOf(inviteGold(x, month)), "gift", i < 3 ? (3 - i) * 10 + "元" : ""));
            }
            return Json.legacy(Json.obj("my_head", head(u), "mingci", String.valueOf(ranked.indexOf(u) + 1),
                    "myRecomG", String.valueOf(inviteGold(u, month)), "paihang", list,
                    "last", String.valueOf(last), "isMore", 0));
        });
        UserHandler recommendPage = (r, u) -> {
            int pager = Math.max(1, r.getInt("pager", r.getInt("page", 1)));
            JsonArray friends = new JsonArray();
            int from = (pager - 1) * 20;
            for (int i = from; i < Math.min(u.invitees.size(), from + 20); i++) {
                User f = st.users.get(u.invitees.get(i));
                friends.add(Json.obj("hxz", 0, "img_head", head(f), "lastRecomTime", null,
                        "loginTime", Store.time(f.registeredAt), "regTime", Store.time(f.registeredAt),
                        "sumG", String.valueOf(f.totalGold / 10), "userAccount", mask(f.phone == null ? f.account : f.phone)));
            }
            JsonArray banner = new JsonArray();
            for (User x : st.users.values()) {
                for (Object[] e : x.inviteLog) {
                    if (banner.size() < 10) {
                        banner.add(Json.obj("content", x.nick, "content2", "获得" + e[0] + "金币", "img_head", head(x),
                                "head_frame", x.headFrameId == 0 ? "" : url("frame/" + x.headFrameId + ".png")));
                    }
                }
            }
            boolean more = from + 20 < u.invitees.size();
            return Json.legacy(Json.obj("banner_run", banner, "huanxingTxt", "提醒好友来赚钱", "img_friend", url("invite/friend.png"),
                    "img_head", head(u), "img_qr", url("invite/qr_" + u.id + ".png"), "isMore", more ? 1 : 0,
                    "myRecomList", friends, "pager", more ? pager + 1 : pager, "recomCount", u.invitees.size(), "recomPop", 0,
                    "recomSkill", Json.arr("分享到好友群", "分享到朋友圈"), "recomTxt", "邀请码 " + u.id,
                    "recomUrl", url("page/invite.html?inviter_id=" + u.id),
                    "rule", Json.arr("好友注册你得2000金币", "好友首次领取游戏奖励你再得5000金币"),
                    "sumRecomG", (double) inviteGold(u)));
        };
        onUser("recomNew.php?act=run", recommendPage);
        onUser("20/recom.php?act=index", recommendPage);
        onUser("littleGame.php?act=my", (r, u) -> Json.legacy(Json.obj("giftG", String.valueOf(MINI_GAME_GOLD),
                "todayG", String.valueOf(miniGameToday(u)), "shareImg", url("invite/share_" + u.id + ".png"),
                "shareurl", url("page/invite.html?inviter_id=" + u.id))));
        onUser("littleGame.php?act=award", (r, u) -> {
            String gameId = r.get("gameID", "");
            String cycle = r.get("cycle", "");
            String expected = md5(r.get("userID", "") + gameId + cycle + r.get("time", "") + "YOUR_SIGN_SALT");
            if (!expected.equalsIgnoreCase(r.get("key", ""))) {
                return Json.legacyFail("签名错误");
            }
            // cycle counts the cycles finished since the page's last claim; a claim (known by its time) pays once
            int cycles = r.getInt("cycle", 0);
            String key = Store.day(Store.today()) + ":" + gameId + ":" + r.get("time", "");
            if (cycles < 1 || u.miniGameCycles.containsKey(key)) {
                return Json.legacyFail("本轮奖励已领取");
            }
            if (miniGameCyclesToday(u) + cycles > MINI_GAME_CYCLES) {
                return Json.legacyFail("今日小游戏奖励已达上限");
            }
            u.miniGameCycles.put(key, cycles);
            st.addGold(u, cycles * MINI_GAME_GOLD, "小游戏奖励");
            return Json.legacy(Json.obj("giftG", String.valueOf(cycles * MINI_GAME_GOLD), "todayG", String.valueOf(miniGameToday(u)),
                    "shareImg", url("invite/share_" + u.id + ".png"), "shareurl", url("page/invite.html?inviter_id=" + u.id)));
        });
    }

    /** The invite rewards a user got in the month starting on the given first day. */
    private long inviteGold(User u, java.time.LocalDate month) {
        long sum = 0;
        for (Object[] e : u.inviteLog) {
            if (Store.dayOf((Long) e[3]).withDayOfMonth(1).equals(month)) {
                sum += (Integer) e[0];
            }
        }
        return sum;
    }

    private long inviteGold(User u) {
        long sum = 0;
        for (Object[] e : u.inviteLog) {
            sum += (Integer) e[0];
        }
        return sum;
    }

    private int miniGameCyclesToday(User u) {
        int n = 0;
        String prefix = Store.day(Store.today()) + ":";
        for (String k : u.miniGameCycles.keySet()) {
            if (k.startsWith(prefix)) {
                n += u.miniGameCycles.get(k);
            }
        }
        return n;
    }

    private int miniGameToday(User u) {
        return miniGameCyclesToday(u) * MINI_GAME_GOLD;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
