package app.invite;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import server.StubServer;

/** What the invite tests share: a friend signing up with an inviter's id, and waiting for the screen. */
final class InviteTestSupport {
    private InviteTestSupport() {
    }

    /** A second phone signs up with the inviter's id, as the invite link's landing page does. */
    static void registerInvitedBy(StubServer server, int inviterId, String phone) throws Exception {
        post(server, "v2/auth/sms/sendcode", new FormBody.Builder().add("mobile", phone).build());
        post(server, "v2/login", new FormBody.Builder().add("mobile", phone).add("auth_code", server.lastSmsCode(phone))
                .add("inviter_id", String.valueOf(inviterId)).build());
    }

    private static void post(StubServer server, String path, FormBody body) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path).post(body).build())
                .execute()) {
            assertTrue(JsonParser.parseString(response.body().string()).isJsonObject());
        }
    }

}
