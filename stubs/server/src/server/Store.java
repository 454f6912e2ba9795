// Backend stand-in for tests and the start runner: the in-memory state (users, tokens, ledgers, tasks, feedback, ...).
package server;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

/**
 * Everything the server remembers. All access happens under the server's single lock, so nothing
 * here is synchronised on its own. Gold is counted in coins: 10000 coins = 1 yuan.
 */
final class Store {
    static final String TOKEN_TYPE = "Bearer";
    static final int GOLD_PER_YUAN = 10000;
    static final long SMS_TTL_MS = 5 * 60_000L;
    /** Sends of an SMS code to one phone within this window before an image captcha is asked for. */
    static final int SMS_FREE_SENDS = 3;
    static final long SMS_WINDOW_MS = 10 * 60_000L;
    static final long NEW_USER_PERIOD_MS = 7L * 24 * 3600_000L;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    static final class GoldLog {
        String title;
        long delta;
        long balance;
        long at;
    }

    static final class PointLog {
        String description;
        int integral;
        int growth;
        long integralAfter;
        long at;
    }

    static final class GameProgress {
        boolean bound;
        long boundAt;
        boolean downloaded;
        /** Steps completed so far (in order). */
        int done;
        /** Steps whose reward was collected (in order). */
        int received;
        boolean remindDismissed;
        String gameAccount;
    }

    static final class Withdrawal {
        int id;
        int userId;
        int money;
        String payType;
        /** "3" under review (cancellable), "2" paying, "1" paid, "0" failed or cancelled. */
        String state;
        String failDes;
        long at;
    }

    static final class Message {
        int id;
        String type;
        String title;
        String content;
        String target;
        boolean read;
        long at;
    }

    static final class FeedbackEntry {
        int id;
        int userId;
        int gameId;
        String issueType;
        String description;
        String images;
        String dataTypes;
        String gameAccount;
        String gameUserId;
        String gameServer;
        /** 0 pending, 1 being handled, 2 finished. */
        int status;
        int urged;
        int undo;
        long submittedAt;
        long finishedAt;
        final List<String[]> progress = new ArrayList<>();
    }

    static final class TurnPrize {
        int id;
        String title;
        int kind;
        String target;
        String code;
        String address;
        long at;
    }

    static final class User {
        int id;
        String phone;
        String account;
        String password;
        String nick;
        String headImg;
        int headFrameId;
        int gender;
        String birthYear;
        String birthMonth;
        String birthDay;
        String province;
        String city;
        /** Real name and ID card number, set once by the real-name verification. */
        String realName;
        String idCard;
        /** Why the last real-name submission was refused; null while none was. */
        String idCardRefusal;
        String wxNick;
        String alipayAccount;
        String alipayNick;
        int inviterId;
        long registeredAt;
        long gold;
        long totalGold;
        long integral;
        int growth;
        final List<GoldLog> goldLog = new ArrayList<>();
        final List<PointLog> pointLog = new ArrayList<>();
        final TreeSet<LocalDate> signDays = new TreeSet<>();
        final Set<LocalDate> signVideoDays = new HashSet<>();
        int signRemind = 1;
        boolean browseRecorded;
        boolean newUserLayerShown;
        final Set<Integer> newUserReceived = new HashSet<>();
        /** "yyyy-MM-dd:kind" -> count, for the daily tasks. */
        final Map<String, Integer> dayCounts = new HashMap<>();
        /** "yyyy-MM-dd:taskId" of daily task rewards collected. */
        final Set<String> dailyRewarded = new HashSet<>();
        /** "yyyy-MM-dd:activeId" of activeness rewards collected. */
        final Set<String> activeReceived = new HashSet<>();
        final Set<Integer> achievementsReceived = new HashSet<>();
        final LinkedHashSet<Integer> likes = new LinkedHashSet<>();
        final Set<String> trailerSubs = new HashSet<>();
        final Map<Integer, GameProgress> games = new LinkedHashMap<>();
        final List<Integer> invitees = new ArrayList<>();
        /** Invite rewards: {gold, text, type (1 register, 2 first reward, 3 share of earnings), time}. */
        final List<Object[]> inviteLog = new ArrayList<>();
        final List<Message> messages = new ArrayList<>();
        final List<TurnPrize> prizes = new ArrayList<>();
        final Map<String, Integer> miniGameCycles = new HashMap<>();
        String address;
    }

    final Catalogue cat;
    final Random random = new Random(20240501L);
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    /** phone -> {code, issuedAt} */
    final Map<String, Object[]> smsCodes = new HashMap<>();
    final Map<String, List<Long>> smsSends = new HashMap<>();
    final Map<String, String> captchas = new LinkedHashMap<>();
    String lastCaptchaKey;
    final Map<String, Map<String, String>> devices = new LinkedHashMap<>();
    final Set<String> layerSeenUuids = new HashSet<>();
    final List<FeedbackEntry> feedbacks = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    /** Recent sign-ins and new-user rewards of all users: {userId, text, gold}. */
    final List<Object[]> signEvents = new ArrayList<>();
    final List<Object[]> newUserEvents = new ArrayList<>();
    final Map<String, Integer> counters = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    /** Whether an invite activity runs: the invite tab then shows its web page instead of the invite page. */
    boolean inviteActivityRunning;
    int nextUserId = 10001;
    int nextFeedbackId = 1;
    int nextWithdrawId = 1;
    int nextMessageId = 1;
    int nextPrizeId = 1;
    int nextUpload = 1;
    /** How long after binding a game each further step counts as done; tests use {@link StubServer#completeGameStep}. */
    long stepMillis = Long.getLong("stub.stepMillis", 120_000L);

    Store(Catalogue cat) {
        this.cat = cat;
    }

    // ---- time ----

    static long now() {
        return System.currentTimeMillis();
    }

    static String time(long ms) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()).format(TIME);
    }

    static String day(LocalDate d) {
        return d.format(DAY);
    }

    static LocalDate today() {
        return LocalDate.now(ZoneId.systemDefault());
    }

    static LocalDate dayOf(long ms) {
        return Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    static String yuan(long gold) {
        return String.format("%.2f", gold / (double) GOLD_PER_YUAN);
    }

    // ---- login ----

    String issueSms(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new Object[] {code, now()});
        smsSends.computeIfAbsent(phone, k -> new ArrayList<>()).add(now());
        return code;
    }

    /** Sends to this phone in the last window. */
    int recentSends(String phone) {
        List<Long> sends = smsSends.getOrDefault(phone, new ArrayList<>());
        sends.removeIf(t -> now() - t > SMS_WINDOW_MS);
        return sends.size();
    }

    /** Checks and uses up the SMS code of a phone. */
    boolean useSms(String phone, String code) {
        Object[] issued = smsCodes.get(phone);
        if (issued == null || code == null || now() - (Long) issued[1] > SMS_TTL_MS || !issued[0].equals(code.trim())) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    String issueCaptcha() {
        String key = UUID.randomUUID().toString().replace("-", "");
        String code = String.format("%04d", random.nextInt(10_000));
        captchas.put(key, code);
        lastCaptchaKey = key;
        return key;
    }

    /** Checks and uses up an image captcha. */
    boolean useCaptcha(String key, String code) {
        String expected = key == null ? null : captchas.get(key);
        if (expected == null || code == null || !expected.equalsIgnoreCase(code.trim())) {
            return false;
        }
        captchas.remove(key);
        return true;
    }

    User userByPhone(String phone) {
        for (User u : users.values()) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    User userByAccount(String account) {
        for (User u : users.values()) {
            if (account.equals(u.account) || account.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    User register(String phone, int inviterId) {
        User u = new User();
        u.id = nextUserId++;
        u.phone = phone;
        u.nick = phone != null && phone.length() >= 4 ? "用户" + phone.substring(phone.length() - 4) : "用户" + u.id;
        u.registeredAt = now();
        users.put(u.id, u);
        message(u, "system", "欢迎加入", "完成新手任务可领取新人奖励。", "app://newuser_task");
        User inviter = users.get(inviterId);
        if (inviter != null && inviter != u) {
            u.inviterId = inviter.id;
            inviter.invitees.add(u.id);
            addGold(inviter, 2000, "邀请好友奖励");
            inviter.inviteLog.add(new Object[] {2000, "邀请好友" + u.nick + "注册", 1, now()});
            count(inviter, "invite");
            message(inviter, "assistant", "邀请成功", "好友" + u.nick + "已注册，奖励2000金币已到账。", "app://invite");
        }
        return u;
    }

    String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    // ---- ledgers ----

    void addGold(User u, long gold, String title) {
        u.gold += gold;
        if (gold > 0) {
            u.totalGold += gold;
        }
        GoldLog log = new GoldLog();
        log.title = title;
        log.delta = gold;
        log.balance = u.gold;
        log.at = now();
        u.goldLog.add(0, log);
        // the inviter earns a tenth of what a friend earns from game rewards
        if (gold > 0 && title.startsWith("游戏奖励") && u.inviterId != 0) {
            User inviter = users.get(u.inviterId);
            if (inviter != null) {
                long share = gold / 10;
                if (share > 0) {
                    addGold(inviter, share, "好友贡献");
                    inviter.inviteLog.add(new Object[] {(int) share, "好友" + u.nick + "完成游戏任务", 3, now()});
                }
            }
        }
    }

    void addPoints(User u, int integral, int growth, String description) {
        if (integral == 0 && growth == 0) {
            return;
        }
        u.integral += integral;
        u.growth += growth;
        PointLog log = new PointLog();
        log.description = description;
        log.integral = integral;
        log.growth = growth;
        log.integralAfter = u.integral;
        log.at = now();
        u.pointLog.add(0, log);
    }

    long todayGold(User u) {
        long sum = 0;
        LocalDate t = today();
        for (GoldLog log : u.goldLog) {
            if (log.delta > 0 && dayOf(log.at).equals(t)) {
                sum += log.delta;
            }
        }
        return sum;
    }

    long withdrawnYuan(User u) {
        long sum = 0;
        for (Withdrawal w : withdrawals) {
            if (w.userId == u.id && !"0".equals(w.state)) {
                sum += w.money;
            }
        }
        return sum;
    }

    void message(User u, String type, String title, String content, String target) {
        Message m = new Message();
        m.id = nextMessageId++;
        m.type = type;
        m.title = title;
        m.content = content;
        m.target = target;
        m.at = now();
        u.messages.add(0, m);
    }

    int unread(User u) {
        int n = 0;
        for (Message m : u.messages) {
            if (!m.read) {
                n++;
            }
        }
        return n;
    }

    void count(User u, String kind) {
        u.dayCounts.merge(day(today()) + ":" + kind, 1, Integer::sum);
    }

    int countToday(User u, String kind) {
        return u.dayCounts.getOrDefault(day(today()) + ":" + kind, 0);
    }

    int bump(String counter) {
        return counters.merge(counter, 1, Integer::sum);
    }

    // ---- sign-in ----

    /** Days in a row up to today (or up to yesterday when today is not signed yet). */
    int continuousDays(User u) {
        LocalDate d = u.signDays.contains(today()) ? today() : today().minusDays(1);
        int n = 0;
        while (u.signDays.contains(d)) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    /** Rewards of a sign-in on streak day n: {gold, integral, growth}. */
    static int[] signReward(int n) {
        return new int[] {100 * Math.min(Math.max(n, 1), 7), 10, 5};
    }

    // ---- games ----

    GameProgress progress(User u, int gameId) {
        return u.games.computeIfAbsent(gameId, k -> new GameProgress());
    }

    /** Steps done: bound games complete a further step every stepMillis (and by the test hook). */
    int stepsDone(User u, Catalogue.Game g) {
        GameProgress p = u == null ? null : u.games.get(g.id);
        if (p == null || !p.bound) {
            return 0;
        }
        int byTime = stepMillis <= 0 ? 0 : (int) ((now() - p.boundAt) / stepMillis) + 1;
        p.done = Math.min(g.steps.size(), Math.max(p.done, byTime));
        return p.done;
    }

    int receivable(User u, Catalogue.Game g) {
        GameProgress p = u == null ? null : u.games.get(g.id);
        return p == null ? 0 : stepsDone(u, g) - p.received;
    }

    int gamesRewarded(User u) {
        int n = 0;
        for (GameProgress p : u.games.values()) {
            if (p.received > 0) {
                n++;
            }
        }
        return n;
    }

    boolean anyGameBound(User u) {
        for (GameProgress p : u.games.values()) {
            if (p.bound) {
                return true;
            }
        }
        return false;
    }

    // ---- levels, frames, achievements, tasks ----

    static final int[] LEVEL_GROWTH = {0, 100, 500, 2000, 5000, 10000};
    static final String[] LEVEL_NAMES = {"青铜会员", "白银会员", "黄金会员", "铂金会员", "钻石会员", "王者会员"};

    static int level(int growth) {
        int level = 1;
        for (int i = 0; i < LEVEL_GROWTH.length; i++) {
            if (growth >= LEVEL_GROWTH[i]) {
                level = i + 1;
            }
        }
        return level;
    }

    /** Frames: {id, title, description, from_source}. */
    static final Object[][] FRAMES = {
            {1, "新人头像框", "注册即可获得", 1},
            {2, "签到达人", "累计签到7天获得", 2},
            {3, "白银会员", "会员等级达到2级获得", 3},
            {4, "邀请达人", "成功邀请1位好友获得", 4},
    };

    boolean ownsFrame(User u, int frameId) {
        switch (frameId) {
            case 1: return true;
            case 2: return u.signDays.size() >= 7;
            case 3: return level(u.growth) >= 2;
            case 4: return !u.invitees.isEmpty();
            default: return false;
        }
    }

    /** Achievement categories: {category, name, limits, the link of the page where it is earned}. */
    static final Object[][] ACHIEVEMENTS = {
            {1, "签到达人", new int[] {1, 7, 30}, "app://daily_sign"},
            {2, "游戏达人", new int[] {1, 3, 10}, "app://game_list"},
            {3, "收藏家", new int[] {1, 5, 10}, "app://game_list"},
            {4, "邀请达人", new int[] {1, 5, 20}, "app://invite"},
    };

    int achievementTotal(User u, int category) {
        switch (category) {
            case 1: return u.signDays.size();
            case 2: return gamesRewarded(u);
            case 3: return u.likes.size();
            case 4: return u.invitees.size();
            default: return 0;
        }
    }

    /** 0 not reached, 1 can be collected, 2 collected. Item id = category * 10 + level. */
    int achievementStatus(User u, int itemId) {
        if (u.achievementsReceived.contains(itemId)) {
            return 2;
        }
        int category = itemId / 10;
        int level = itemId % 10;
        for (Object[] a : ACHIEVEMENTS) {
            int[] limits = (int[]) a[2];
            if ((int) a[0] == category && level >= 1 && level <= limits.length) {
                return achievementTotal(u, category) >= limits[level - 1] ? 1 : 0;
            }
        }
        return -1;
    }

    static int[] achievementReward(int itemId) {
        int level = itemId % 10;
        return new int[] {20 * level, 10 * level, 1000 * level};
    }

    /** Daily tasks: {id, title, kind counted, limit, active, integral, growth, gold, target}. */
    static final Object[][] DAILY = {
            {1, "每日签到", "sign", 1, 30, 10, 5, 200, "app://daily_sign"},
            {2, "试玩游戏", "download", 1, 30, 10, 5, 300, "app://game_list"},
            {3, "收藏一款游戏", "like", 1, 20, 5, 2, 100, "app://game_list"},
            {4, "邀请一位好友", "invite", 1, 40, 20, 10, 500, "app://invite"},
    };

    /** 0 in progress, 1 can be collected, 2 collected. */
    int dailyStatus(User u, Object[] task) {
        String key = day(today()) + ":" + task[0];
        if (u.dailyRewarded.contains(key)) {
            return 2;
        }
        return dailyCount(u, task) >= (int) task[3] ? 1 : 0;
    }

    int dailyCount(User u, Object[] task) {
        if ("sign".equals(task[2])) {
            return u.signDays.contains(today()) ? 1 : 0;
        }
        return Math.min(countToday(u, (String) task[2]), (int) task[3]);
    }

    int activeToday(User u) {
        int sum = 0;
        for (Object[] t : DAILY) {
            if (u.dailyRewarded.contains(day(today()) + ":" + t[0])) {
                sum += (int) t[4];
            }
        }
        return sum;
    }

    /** Activeness chests: {id, active needed, gold}. */
    static final int[][] ACTIVE = {{1, 30, 300}, {2, 60, 600}, {3, 90, 1000}, {4, 120, 1500}};

    /** 0 not reached, 1 can be received, 2 received today. */
    int activeStatus(User u, int[] chest) {
        if (u.activeReceived.contains(day(today()) + ":" + chest[0])) {
            return 2;
        }
        return activeToday(u) >= chest[1] ? 1 : 0;
    }

    /** New-user task groups: type_id 1..3 with {unique_name, title, target}. */
    static final Object[][][] NEW_USER = {
            {{"bind_phone", "绑定手机号", "app://account"}, {"first_sign", "完成一次签到", "app://daily_sign"},
                    {"browse", "浏览游戏列表", "app://game_list"}},
            {{"like_game", "收藏一款游戏", "app://game_list"}, {"bind_game", "参与一款游戏", "app://game_list"},
                    {"lucky_draw", "抽一次幸运转盘", "app://luck_rotary"}},
            {{"game_reward", "领取一次游戏奖励", "app://game_list"}, {"invite", "邀请一位好友", "app://invite"},
                    {"withdraw", "完成一次提现", "app://wallet"}},
    };
    static final String[] NEW_USER_GROUPS = {"新手任务", "进阶任务", "高阶任务"};
    static final int[] NEW_USER_GOLD = {3000, 5000, 10000};

    boolean newUserTaskDone(User u, String name) {
        switch (name) {
            case "bind_phone": return u.phone != null;
            case "first_sign": return !u.signDays.isEmpty();
            case "browse": return u.browseRecorded;
            case "like_game": return !u.likes.isEmpty();
            case "bind_game": return anyGameBound(u);
            case "game_reward": return gamesRewarded(u) > 0;
            case "invite": return !u.invitees.isEmpty();
            case "lucky_draw": return !u.prizes.isEmpty();
            case "withdraw": return withdrawnYuan(u) > 0;
            default: return false;
        }
    }

    /** 0 not finished, 1 can be collected, 2 collected (ReceiveUtils reads 2 as collected). */
    int newUserGroupStatus(User u, int typeId) {
        if (u.newUserReceived.contains(typeId)) {
            return 2;
        }
        for (Object[] t : NEW_USER[typeId - 1]) {
            if (!newUserTaskDone(u, (String) t[0])) {
                return 0;
            }
        }
        return 1;
    }

    boolean newUserGroupLocked(User u, int typeId) {
        return typeId > 1 && !u.newUserReceived.contains(typeId - 1);
    }

    boolean newUserRewardLeft(User u) {
        return u.newUserReceived.size() < NEW_USER.length && now() - u.registeredAt < NEW_USER_PERIOD_MS;
    }

    String upload(byte[] bytes, String ext) {
        String name = "upload/" + (nextUpload++) + "." + (ext == null || ext.isEmpty() ? "png" : ext);
        uploads.put(name, bytes);
        return name;
    }
}
