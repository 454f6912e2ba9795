// Backend stand-in for tests and the start runner: a small HTTP server answering the app's own API on 127.0.0.1.
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers the /v2/... API (with or without the leading slash), the legacy *.php?act=... paths and
 * static images under /static/. State lives in memory for the life of the server.
 *
 * <p>Login: POST v2/auth/sms/sendcode issues a code (see {@link #lastSmsCode}); POST v2/login with
 * mobile + auth_code answers data.token and data.token_type "Bearer"; later calls send
 * "Authorization: Bearer &lt;token&gt;". Legacy paths take the user from the userID parameter,
 * else from the same header.
 */
public final class StubServer {
    /** One endpoint. */
    interface Handler {
        JsonObject handle(Req r) throws Exception;
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    final Store store;
    /** The mini-game module's /xyx_sdk/... endpoints and their state. */
    final GameSdkApi gameSdk;
    /** Exact paths ("v2/user/info", "user.php?act=do_cash") and id paths ("v2/feedback/{id}"). */
    private final Map<String, Handler> routes = new HashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(new Catalogue());
        new V2Api(this).register();
        new LegacyApi(this).register();
        new OperateApi(this).register();
        gameSdk = new GameSdkApi(this);
        gameSdk.register();
        http.createContext("/", this::serve);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:&lt;port&gt;/" */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- test hooks ----

    /** The last SMS code issued for a phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            Object[] issued = store.smsCodes.get(phone);
            return issued == null ? null : (String) issued[0];
        }
    }

    /** The code of the last image captcha issued, or null. */
    public String lastCaptcha() {
        synchronized (store) {
            return store.lastCaptchaKey == null ? null : store.captchas.get(store.lastCaptchaKey);
        }
    }

    /** The key of the last image captcha issued, or null. */
    public String lastCaptchaKey() {
        synchronized (store) {
            return store.lastCaptchaKey;
        }
    }

    /** Devices registered through /v2/device_register (one per uuid). */
    public int registeredDevices() {
        synchronized (store) {
            return store.devices.size();
        }
    }

    /** What the devices registered sent as one field (e.g. "oaid"), in the order they registered. */
    public List<String> registeredDevicesField(String name) {
        synchronized (store) {
            List<String> values = new ArrayList<>();
            for (Map<String, String> device : store.devices.values()) {
                values.add(device.get(name));
            }
            return values;
        }
    }

    /** The user id a token belongs to, or 0. */
    public int userIdOfToken(String token) {
        synchronized (store) {
            Store.User u = store.userByToken(token);
            return u == null ? 0 : u.id;
        }
    }

    /** A user's gold balance (10000 = 1 yuan), or -1 for an unknown user. */
    public long goldOf(int userId) {
        synchronized (store) {
            Store.User u = store.users.get(userId);
            return u == null ? -1 : u.gold;
        }
    }

    /** Starts an invite activity: /v2/invitenew/home then tells of it, so the invite tab shows its web page. */
    public void startInviteActivity() {
        synchronized (store) {
            store.inviteActivityRunning = true;
        }
    }

    /** Gives a user gold, as a game reward would (for tests of withdrawal and wallet). */
    public void addGold(int userId, long gold) {
        synchronized (store) {
            Store.User u = store.users.get(userId);
            if (u != null) {
                store.addGold(u, gold, "测试发放");
            }
        }
    }

    /** Gives a user the lucky draw's physical prize, which waits for a delivery address; returns its turn id. */
    public int winAddressPrize(int userId) {
        synchronized (store) {
            for (com.google.gson.JsonElement e : store.cat.array("lottery")) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("target") && "addr".equals(o.get("target").getAsString())) {
                    Store.TurnPrize p = new Store.TurnPrize();
                    p.id = store.nextPrizeId++;
                    p.title = o.get("title").getAsString();
                    p.kind = o.get("kind").getAsInt();
                    p.target = "addr";
                    p.at = Store.now();
                    store.users.get(userId).prizes.add(0, p);
                    return p.id;
                }
            }
            return 0;
        }
    }

    /** The title of the lucky-draw prize a user won last, or null. */
    public String lastPrize(int userId) {
        synchronized (store) {
            Store.User u = store.users.get(userId);
            return u == null || u.prizes.isEmpty() ? null : u.prizes.get(0).title;
        }
    }

    /**
     * Adds count copies of the catalogue's online games ("title 2", new ids), less popular than every
     * game before them, so lists run past one page (for tests of paging).
     */
    public void addGameCopies(int count) {
        synchronized (store) {
            java.util.List<Catalogue.Game> games = store.cat.onlineGames();
            int id = 0;
            int hot = 0;
            for (Catalogue.Game g : store.cat.games.values()) {
                id = Math.max(id, g.id);
                hot = Math.max(hot, g.hot);
            }
            for (int i = 0; i < count; i++) {
                Catalogue.Game src = games.get(i % games.size());
                Catalogue.Game g = new Catalogue.Game();
                g.id = ++id;
                g.title = src.title + " " + (i / games.size() + 2);
                g.type = src.type;
                g.labels.addAll(src.labels);
                g.corner = src.corner;
                g.hot = ++hot;
                g.days = src.days;
                g.whatsCool = src.whatsCool;
                g.merchant = src.merchant;
                g.pkg = src.pkg + ".copy" + g.id;
                g.size = src.size;
                g.intro = src.intro;
                g.steps.addAll(src.steps);
                store.cat.games.put(g.id, g);
            }
        }
    }

    /** Marks the next step of a bound game as done; false when the game is not bound or all steps are done. */
    public boolean completeGameStep(int userId, int gameId) {
        synchronized (store) {
            Store.User u = store.users.get(userId);
            Catalogue.Game g = store.cat.game(gameId);
            if (u == null || g == null || !u.games.containsKey(gameId) || !u.games.get(gameId).bound) {
                return false;
            }
            Store.GameProgress p = u.games.get(gameId);
            int done = store.stepsDone(u, g);
            if (done >= g.steps.size()) {
                return false;
            }
            p.done = done + 1;
            return true;
        }
    }

    /** Finishes a feedback ticket with a reply from support, as the support staff would. */
    public boolean replyFeedback(int feedbackId, String reply) {
        synchronized (store) {
            for (Store.FeedbackEntry f : store.feedbacks) {
                if (f.id == feedbackId && f.undo == 0) {
                    f.status = 2;
                    f.finishedAt = Store.now();
                    f.progress.add(new String[] {"客服回复", reply, Store.time(f.finishedAt)});
                    Store.User u = store.users.get(f.userId);
                    if (u != null) {
                        store.message(u, "assistant", "反馈已处理", reply, "app://feedback/" + f.id);
                    }
                    return true;
                }
            }
            return false;
        }
    }

    /** Moves a feedback ticket's submit time back, as if it had been sent that many minutes ago. */
    public void backdateFeedback(int feedbackId, int minutes) {
        synchronized (store) {
            for (Store.FeedbackEntry f : store.feedbacks) {
                if (f.id == feedbackId) {
                    f.submittedAt -= minutes * 60_000L;
                }
            }
        }
    }

    /** Seconds of play reported for a game through /xyx_sdk/game/report_play_time (0 when none). */
    public long reportedPlayTime(String gameId) {
        synchronized (store) {
            return gameSdk.playTime.getOrDefault(gameId, 0L);
        }
    }

    /** The game token last issued to a mini-game account through v1/thirdgame/getToken, or null. */
    public String gameTokenOf(long uid) {
        synchronized (store) {
            GameSdkApi.Account a = gameSdk.accounts.get(uid);
            return a == null ? null : a.gameToken;
        }
    }

    /** Clicks on a pushed message recorded through /v2/message/record/click (0 when none). */
    public int pushClicks(String msgSendId) {
        synchronized (store) {
            return store.counters.getOrDefault("push_click:" + msgSendId, 0);
        }
    }

    /** Visits reported through /v2/report/visit from an entry point for an id (0 when none). */
    public int visits(String source, String adId) {
        synchronized (store) {
            return store.counters.getOrDefault("visit:" + source + ":" + adId, 0);
        }
    }

    /** Requests answered on an endpoint path such as "v2/task/trailer" (0 when none). */
    public int requests(String path) {
        synchronized (store) {
            return store.counters.getOrDefault("request:" + path, 0);
        }
    }

    // ---- plumbing ----

    void route(String path, Handler h) {
        routes.put(path, h);
    }

    String url(String relative) {
        return baseUrl + "static/" + relative;
    }

    /** The invite link of a user: the landing page that signs a friend up with the user as inviter. */
    String inviteLink(int userId) {
        return url("page/invite.html?inviter_id=" + userId);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            if (r.path.startsWith("static/")) {
                serveStatic(ex, r.path.substring(7));
                return;
            }
            Handler h = find(r);
            if (h == null) {
                send(ex, 404, Json.fail(404, "not found: " + r.path));
                return;
            }
            JsonObject answer;
            synchronized (store) {
                store.bump("request:" + r.path);
                answer = h.handle(r);
            }
            send(ex, 200, answer);
        } catch (Exception e) {
            send(ex, 500, Json.fail(500, "server error: " + e));
        } finally {
            ex.close();
        }
    }

    private Handler find(Req r) {
        String path = r.path;
        if (path.endsWith("/") && path.length() > 1) {
            path = path.substring(0, path.length() - 1);
        }
        String act = r.get("act");
        if (path.endsWith(".php")) {
            return routes.get(act == null ? path : path + "?act=" + act);
        }
        Handler h = routes.get(path);
        if (h == null) {
            int slash = path.lastIndexOf('/');
            if (slash > 0) {
                h = routes.get(path.substring(0, slash) + "/{id}");
                if (h != null) {
                    r.params.put("{id}", path.substring(slash + 1));
                }
            }
        }
        return h;
    }

    private void serveStatic(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        synchronized (store) {
            bytes = store.uploads.get(name);
        }
        if (bytes == null && name.startsWith("page/") && name.endsWith(".html")) {
            // the web pages the app opens (help, notice, invite...): a titled blank page
            String title = name.substring(5, name.length() - 5);
            bytes = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                    + title + "</h3></body></html>").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
            return;
        }
        if (bytes == null && name.startsWith("apk/") && name.endsWith(".apk")) {
            // app and game packages: a small zip named after the package
            bytes = apk(name.substring(4, name.length() - 4));
        }
        if (bytes == null && name.matches("invite/qr_\\d+\\.png")) {
            // a user's QR code: the user's invite link
            bytes = Png.qrCode(inviteLink(Integer.parseInt(name.replaceAll("\\D", ""))), 240);
        }
        if (bytes == null) {
            if (!name.endsWith(".png")) {
                send(ex, 404, Json.fail(404, "not found: static/" + name));
                return;
            }
            int size = name.startsWith("splash/") ? 360 : name.startsWith("banner/") ? 200 : 96;
            bytes = Png.forName(name, size, name.startsWith("banner/") ? 90 : size);
        }
        String type = name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : name.endsWith(".png") ? "image/png"
                : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A package file: a zip holding one entry that names the package, padded so downloads show progress. */
    public static byte[] apk(String pkg) throws IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.setLevel(0);
            zip.putNextEntry(new java.util.zip.ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"" + pkg + "\"/>").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new java.util.zip.ZipEntry("assets/data.bin"));
            byte[] block = new byte[4096];
            for (int i = 0; i < 64; i++) {
                java.util.Arrays.fill(block, (byte) i);
                zip.write(block);
            }
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = Json.GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server alone: port from args[0] (default 8089); prints the base URL; runs until killed. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StubServer server = start(port);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }
}
