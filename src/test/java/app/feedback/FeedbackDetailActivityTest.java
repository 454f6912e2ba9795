/*
 * Covers the feedback screens: the list, the detail with its urge, recall and append actions, and
 * the success page, against a StubServer with a user logged in for each test. sendFeedback posts
 * one feedback straight to the server with the app's bearer token. The server helpers then
 * backdate it or reply to it. Screens are built from the Intents the previous screen started, and
 * steps are read through holder, which forces a layout so view holders exist.
 */
package app.feedback;

import static support.Backend.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.user.feedback.FeedbackListFragment;
import com.android.youzhuan.application.YouzhuanApplication;
import com.android.youzhuan.v2.activity.feedback.AppendInfoActivity;
import com.android.youzhuan.v2.activity.feedback.FeedbackDetailActivity;
import com.android.youzhuan.v2.activity.feedback.FeedbackListContainerActivity;
import com.android.youzhuan.v2.activity.feedback.FeedbackSuccessActivity;
import com.zw.youpai.R;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import support.Backend;
import support.Screens;

/**
 * Each test starts from a single sent feedback, which the server numbers 1.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedbackDetailActivityTest {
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
    public void aSentFeedbackIsListedAndCanBeUrgedOnce() throws Exception {
        // a feedback the user sent 40 minutes ago (the urge button waits 30)
        sendFeedback();
        // The feedback is backdated by 40 minutes, past the 30-minute wait before the urge control
        // appears.
        server.backdateFeedback(1, 40);

        FeedbackListContainerActivity lists = Robolectric.buildActivity(FeedbackListContainerActivity.class).setup().get();
        // The first fragment in the container is the list of all feedback.
        FeedbackListFragment all = (FeedbackListFragment) lists.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> all.getAdapter().getData().size() == 1);
        // holder forces a layout, so row 0 exists even before a frame has been drawn.
        View row = holder(all.requireView().findViewById(R.id.rv_simple_list), 0);
        assertEquals("处理中", ((TextView) row.findViewById(R.id.tv_feedback_status)).getText().toString());
        row.performClick();
        Intent open = shadowOf(lists).getNextStartedActivity();

        FeedbackDetailActivity detail = Robolectric.buildActivity(FeedbackDetailActivity.class, open).setup().get();
        waitFor(() -> detail.feedbackAdapter.getData().size() == 1);
        assertEquals("星河征途 - 奖励未到账", ((TextView) detail.findViewById(R.id.tv_schedule_tit)).getText().toString());
        View step = holder(detail.findViewById(R.id.rv_mine_feedbook), 0);
        assertEquals("奖励没有到账", ((TextView) step.findViewById(R.id.tv_des)).getText().toString());
        View urge = step.findViewById(R.id.layout_urge);
        assertEquals(View.VISIBLE, urge.getVisibility());
        urge.performClick();
        // The urge is confirmed only through its toast, which is polled until it appears.
        waitFor(() -> "小秘书拿着小皮鞭去催客服处理了哦！".equals(ShadowToast.getTextOfLatestToast()));

        // opened again, the urged feedback offers no second urge
        FeedbackDetailActivity again = Robolectric.buildActivity(FeedbackDetailActivity.class, open).setup().get();
        // The reopened detail shows 2 steps, including the urge, and row 0 no longer offers the
        // urge control.
        waitFor(() -> again.feedbackAdapter.getData().size() == 2);
        assertEquals(View.GONE, holder(again.findViewById(R.id.rv_mine_feedbook), 0).findViewById(R.id.layout_urge).getVisibility());
    }

    @Test
    public void recallingAFeedbackEndsItAtTheServerAndOnTheScreen() throws Exception {
        sendFeedback();
        // The detail is opened directly with the id as a String extra, skipping the list.
        Intent open = new Intent().putExtra("feedbackId", "1");
        FeedbackDetailActivity detail = Robolectric.buildActivity(FeedbackDetailActivity.class, open).setup().get();
        TextView label = detail.findViewById(R.id.tv_schedule_tag);
        waitFor(() -> "处理中".equals(label.getText().toString()));
        Screens.save(detail, "feedback_detail_open");
        assertTrue(Screens.shown(detail.findViewById(R.id.btn_append_info), detail.findViewById(R.id.btn_recall)));
        // Recall asks for confirmation, and its positive button sends the request.
        detail.findViewById(R.id.btn_recall).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // the detail comes back from the server recalled, with the recall as a new step
        waitFor(() -> "已撤销".equals(label.getText().toString()));
        assertEquals("撤销反馈成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> detail.feedbackAdapter.getData().size() == 2);
        // The recall is the second step, at position 1, after the original description.
        View step = holder(detail.findViewById(R.id.rv_mine_feedbook), 1);
        assertEquals("撤销反馈", ((TextView) step.findViewById(R.id.tv_question_tit)).getText().toString());
    }

    @Test
    public void informationAddedFromTheDetailBecomesAStep() throws Exception {
        sendFeedback();
        FeedbackDetailActivity detail = Robolectric.buildActivity(FeedbackDetailActivity.class,
                new Intent().putExtra("feedbackId", "1")).setup().get();
        waitFor(() -> detail.feedbackAdapter.getData().size() == 1);
        detail.findViewById(R.id.btn_append_info).performClick();
        // The append screen is started for a result, so the detail can reload when it returns.
        ShadowActivity.IntentForResult open = shadowOf(detail).getNextStartedActivityForResult();

        AppendInfoActivity append = Robolectric.buildActivity(AppendInfoActivity.class, open.intent).setup().get();
        ((EditText) append.findViewById(R.id.et_append_content)).setText("账号ID是10086");
        append.findViewById(R.id.tv_append_submit).performClick();
        // The append screen finishes after a successful submit, with RESULT_OK.
        waitFor(append::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(append).getResultCode());

        // back on the detail, it reloads with the information as a new step
        shadowOf(detail).receiveResult(open.intent, Activity.RESULT_OK, null);
        // Delivering the result by hand makes the detail reload and show the appended text as step
        // 2.
        waitFor(() -> detail.feedbackAdapter.getData().size() == 2);
        View step = holder(detail.findViewById(R.id.rv_mine_feedbook), 1);
        assertEquals("补充信息", ((TextView) step.findViewById(R.id.tv_question_tit)).getText().toString());
        assertEquals("账号ID是10086", ((TextView) step.findViewById(R.id.tv_des)).getText().toString());
    }

    @Test
    public void aFinishedFeedbackIsFollowedFromTheSuccessPageAndOffersNoSupplementOrUndo() throws Exception {
        sendFeedback();
        // The server's reply finishes feedback 1 and adds a second step to it.
        server.replyFeedback(1, "奖励已补发");
        FeedbackSuccessActivity success = Robolectric.buildActivity(FeedbackSuccessActivity.class).setup().get();
        TextView mine = success.findViewById(R.id.tv_mine_feedback);
        Screens.save(success, "feedback_success");
        assertTrue(Screens.shown(mine));
        assertEquals("查看我的反馈", mine.getText().toString());
        mine.performClick();

        FeedbackListContainerActivity lists = Robolectric.buildActivity(FeedbackListContainerActivity.class,
                shadowOf(success).getNextStartedActivity()).setup().get();
        // The first fragment again lists all feedback, now holding just the finished one.
        FeedbackListFragment all = (FeedbackListFragment) lists.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = all.requireView().findViewById(R.id.rv_simple_list);
        waitFor(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        FeedbackDetailActivity detail = Robolectric.buildActivity(FeedbackDetailActivity.class,
                shadowOf(lists).getNextStartedActivity()).setup().get();
        RecyclerView steps = detail.findViewById(R.id.rv_mine_feedbook);
        waitFor(() -> steps.getChildCount() == 2);
        Screens.save(detail, "feedback_detail_finished");
        // the steps one under another, and neither supplement nor undo
        assertTrue(Screens.shown(detail.findViewById(R.id.tv_schedule_tit), steps.getChildAt(0), steps.getChildAt(1)));
        // The steps must not overlap: the first ends at or above the top of the second.
        assertTrue(steps.getChildAt(0).getBottom() <= steps.getChildAt(1).getTop());
        // A finished feedback hides both the supplement and the undo buttons.
        assertFalse(detail.findViewById(R.id.btn_append_info).isShown());
        assertFalse(detail.findViewById(R.id.btn_recall).isShown());
    }

    private void sendFeedback() throws Exception {
        // Posts directly with the token that logIn left in YouzhuanApplication.token, so the
        // feedback exists before any screen opens.
        Request add = new Request.Builder().url(server.baseUrl() + "v2/feedback/add")
                .header("Authorization", "Bearer " + YouzhuanApplication.token)
                .post(new FormBody.Builder().add("issue_game_id", "101").add("issue_type", "2")
                        .add("description", "奖励没有到账").build()).build();
        try (Response response = new OkHttpClient().newCall(add).execute()) {
            // Only the status code is checked, and try-with-resources closes the response body.
            assertEquals(200, response.code());
        }
    }

    private static View holder(RecyclerView list, int position) {
        // 720 by 1280 pixels is 360dp by 640dp at xhdpi's factor of 2, matching the qualifiers on
        // the class.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the assertion turns that into a clear failure.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }
}
