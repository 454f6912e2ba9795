package support;

import com.android.youzhuan.application.YouzhuanApplication;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.FormBody;
import org.greenrobot.eventbus.EventBus;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.StubServer;

import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test support: the backend stand-in on a free port with the app pointed at it, and a signed-in user. */
public final class Backend {
    private Backend() {
    }

    /**
     * The port of the first stand-in started: the app and the mini-game module keep addresses made
     * from the base URL in constants, so each test's stand-in takes the same port again.
     */
    private static int port;

    /**
     * Starts the stand-in and points the app's base URL setting, and the outside hosts it answers for, at it. The event bus starts empty as in a new process:
     * pages an earlier test left open would otherwise still hear the home screen's popup chain.
     */
    public static StubServer start() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        StubServer server = StubServer.start(port);
        port = server.port();
        System.setProperty(YouzhuanApplication.BASE_URL_PROPERTY, server.baseUrl());
        // the outside hosts the stand-in answers for: the mini-game module's game token host
        System.setProperty(YouzhuanApplication.OUTSIDE_HOSTS_PROPERTY, "token.example");
        return server;
    }

    /** Logs the phone number in with an SMS code and keeps the session where the app keeps it; returns the user id. */
    public static int logIn(StubServer server, String phone) throws Exception {
        post(server, "v2/auth/sms/sendcode", new FormBody.Builder().add("mobile", phone).build());
        JsonObject data = post(server, "v2/login", new FormBody.Builder().add("mobile", phone)
                .add("auth_code", server.lastSmsCode(phone)).build()).getAsJsonObject("data");
        YouzhuanApplication.token = data.get("token").getAsString();
        YouzhuanApplication.tokenType = data.get("token_type").getAsString();
        YouzhuanApplication.userId = server.userIdOfToken(YouzhuanApplication.token);
        return YouzhuanApplication.userId;
    }

    /** Posts a form as the signed-in user; the answer is read and dropped. */
    public static void postAsUser(StubServer server, String path, FormBody body) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .header("Authorization", YouzhuanApplication.tokenType + " " + YouzhuanApplication.token).post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            response.body().string();
        }
    }

    /** The link of a home button, as /v2/other/icon gives it. */
    public static String homeButtonLink(StubServer server, String title) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "v2/other/icon").build()).execute()) {
            for (JsonElement e : JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonArray("data")) {
                JsonObject button = e.getAsJsonObject();
                if (title.equals(button.get("title").getAsString())) {
                    return button.get("link_url").getAsString();
                }
            }
        }
        throw new AssertionError("no home button " + title);
    }

    private static JsonObject post(StubServer server, String path, FormBody body) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path)
                .post(body).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Runs the main looper for a while, 100 ms of its clock at a time, for work that should not happen. */
    public static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Runs the main looper, 100 ms of its clock at a time, until done holds; fails after 20 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("condition not met in time", done.getAsBoolean());
    }
}
