package app.wallet;

import static org.junit.Assert.assertTrue;

import com.android.youzhuan.application.YouzhuanApplication;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import server.StubServer;

/** What the wallet tests share: waiting for the screen, and a user's withdrawal account and withdrawals made on the server. */
final class WalletTestSupport {
    private WalletTestSupport() {
    }

    /** Binds the signed-in user's Alipay account, as the Alipay sign-in would once authorised. */
    static void bindAlipay(StubServer server) throws Exception {
        post(server, "v2/alipay/relation/getaliuserinfo", new FormBody.Builder().add("auth_code", "test").build());
    }

    /** Asks the server for a withdrawal of the given yuan to Alipay. */
    static void withdraw(StubServer server, int yuan) throws Exception {
        post(server, "user.php?act=do_cash", new FormBody.Builder().add("userID", String.valueOf(YouzhuanApplication.userId))
                .add("applyMoney", String.valueOf(yuan)).add("cashType", "1").build());
    }

    private static void post(StubServer server, String path, FormBody body) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .header("Authorization", "Bearer " + YouzhuanApplication.token).post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(path, response.isSuccessful());
        }
    }
}
