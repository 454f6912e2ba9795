/*
 * Drives the feedback screen under Robolectric against a StubServer that is started and logged in
 * for each test, then reads back what the server stored through separate HTTP calls. The first
 * test registers a fake gallery provider so that the image picker finds a real file in the cache
 * directory. It uploads that file, submits once without a description and once with one, and then
 * checks the stored text, image URL and issue type. The second test binds the game before opening
 * the page and expects a different issue type. The row helper lays out a RecyclerView by hand so
 * its view holders exist, and get() queries the server with the token the app holds after logging
 * in.
 */
package app.feedback;

import static support.Backend.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model2.UploadImageListItem;
import app.feedback.upload.UploadedImage;
import com.android.youzhuan.application.YouzhuanApplication;
import com.android.youzhuan.v2.activity.feedback.FeedbackSuccessActivity;
import com.android.youzhuan.v2.activity.feedback.WriteFeedbackActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zw.youpai.R;
import com.zw.youpai.databinding.ActivityWriteFeedbackBinding;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import server.StubServer;
import support.Backend;

/**
 * In PAUSED looper mode, work posted to the main looper does not run on its own, so every check of
 * asynchronous UI or server state below goes through waitFor instead of asserting at once.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WriteFeedbackActivityTest {
    /**
     * Started and logged in by setUp and stopped by tearDown. Both tests read the stored feedback
     * at id 1, and the first expects a total of 0 before submitting, so each relies on this server
     * starting with no feedback.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.logIn(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aFeedbackIsSentWithItsImageButNotWithoutADescription() throws Exception {
        // The file is put in the app's cache directory so the picker gets a readable path. Its
        // three bytes are only something to upload, not a valid PNG.
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        Files.write(shot.toPath(), new byte[] {1, 2, 3});
        // The field is static because the provider instance is created by Robolectric, not by the
        // test. It must be set before any query, since every query returns this one path.
        Gallery.path = shot.getPath();
        // Registers Gallery under the authority "media", so the picker's queries against that
        // authority are answered by it.
        Robolectric.setupContentProvider(Gallery.class, "media");
        // The game_data extra is a JSON string with the ad_id. Ad 101 is not bound in this test,
        // which is why issue_type "1" is expected at the end.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteFeedbackActivity.class)
                .putExtra("game_data", "{\"ad_id\":101}");
        WriteFeedbackActivity activity = Robolectric.buildActivity(WriteFeedbackActivity.class, intent).setup().get();
        // The upload adapter is filled asynchronously. Its first item, read by screenshots(), must
        // exist before the row is laid out.
        waitFor(() -> !activity.getUploadAdapter().getData().isEmpty());
        ActivityWriteFeedbackBinding b = (ActivityWriteFeedbackBinding) activity.getBinding();
        b.etGameAccount.setText("hero01");

        // the required screenshot row shows its sample and the add cell; the add cell opens the picker
        RecyclerView cells = row(b.rvUploadImg, 0).findViewById(R.id.rv_upload_img);
        // Clicking adapter position 1, the add cell after the sample, starts the picker. The
        // picker reads the one Gallery row and uploads shot.png.
        cells.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The upload is done only when the screenshot row lists one uploaded image. Its url is
        // kept to compare with what the server stores.
        waitFor(() -> screenshots(activity).getUploadedImage().size() == 1);
        UploadedImage uploaded = screenshots(activity).getUploadedImage().get(0);

        // no description: the stand-in refuses it and the page stays
        b.tvSubmit.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请描述遇到的问题", ShadowToast.getTextOfLatestToast());
        // A total of 0 shows the refused submit never reached the server, not just that the toast
        // appeared.
        assertEquals(0, get("v2/feedback").getAsJsonObject("data").get("total").getAsInt());

        Thread.sleep(2100); // the submit button takes one tap per 2 s
        b.etAppendInfo.setText("奖励没有到账");
        b.tvSubmit.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(FeedbackSuccessActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The first feedback this server stores gets id 1.
        JsonObject sent = get("v2/feedback/1").getAsJsonObject("data");
        assertEquals("奖励没有到账", sent.get("description").getAsString());
        // only the uploaded image is sent, not the sample
        assertEquals(uploaded.url, sent.get("images").getAsString());
        // an unbound game's feedback is an account-binding issue
        assertEquals("1", sent.get("issue_type").getAsString());
    }

    @Test
    public void aBoundGamesFeedbackIsStoredAsAMissingReward() throws Exception {
        // Binding ad 101 for this user before the page opens changes the default feedback type and
        // the stored issue_type, from "1" in the other test to "2".
        Backend.postAsUser(server, "v2/cpl/bind", new FormBody.Builder().add("ad_id", "101").build());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteFeedbackActivity.class)
                .putExtra("game_data", "{\"ad_id\":101}");
        WriteFeedbackActivity activity = Robolectric.buildActivity(WriteFeedbackActivity.class, intent).setup().get();
        // The type list loads asynchronously. Row 0 must be bound before its checkbox can be
        // clicked.
        waitFor(() -> !activity.getUpdateTypeAdapter().getData().isEmpty());
        ActivityWriteFeedbackBinding b = (ActivityWriteFeedbackBinding) activity.getBinding();
        assertEquals("奖励未到账", b.tvFeedbackType.getText().toString());
        // Ticks the first type row before submitting. The submit then succeeds with only this box
        // and a description.
        row(b.rvUpdateType, 0).findViewById(R.id.checkbox_data).performClick();
        b.etAppendInfo.setText("第一步的奖励没有到账");
        b.tvSubmit.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("2", get("v2/feedback/1").getAsJsonObject("data").get("issue_type").getAsString());
    }

    /**
     * Assumes the upload adapter's first item is the required screenshot row. The cast fails if
     * the order changes.
     */
    private static UploadImageListItem screenshots(WriteFeedbackActivity activity) {
        return (UploadImageListItem) activity.getUploadAdapter().getData().get(0);
    }

    /**
     * Measuring and laying out at a fixed 720x1280 px forces the RecyclerView to create and bind
     * its holders. Without this, findViewHolderForAdapterPosition can return null and the
     * assertNotNull below fails.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    /**
     * Reads server state directly with OkHttp, bypassing the app's own client. It sends the bearer
     * token that YouzhuanApplication.token holds after logIn. The body is parsed as a JSON object,
     * and callers pick out "data". The try-with-resources closes the response.
     */
    private JsonObject get(String path) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .header("Authorization", "Bearer " + YouzhuanApplication.token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The device's gallery as the picker reads it: one image. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test before the provider is registered. Each query returns it as the single
         * row's first value.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The cursor takes whatever column names the caller asks for, but each row holds
            // exactly two values: the path, then the MIME type. MatrixCursor.addRow throws
            // IllegalArgumentException unless exactly two columns are requested.
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[] {path, "image/png"});
            return cursor;
        }

        /**
         * The provider is read-only: getType and insert return null, and delete and update report
         * 0 rows.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
