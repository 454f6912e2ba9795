/*
 * Keeps one task page's data and its activity. A click joins the data's rule lines with newlines
 * and shows them in a SimpleTipDialog titled 活动规则, added to the activity's fragment manager under
 * the tag SimpleTipDialog.
 */
package app.project.main.ui.activity.task;

import android.text.TextUtils;
import android.view.View;

import com.android.youzhuan.v2.activity.task.NewUserTaskActivity;
import com.android.youzhuan.v2.dialog.common.SimpleTipDialog;

import java.util.List;

import app.data.model2.NewUserTaskData;

/**
 * The rules icon of the new-user task page: shows the activity rules.
 */
public final class AwardItemClickListener implements View.OnClickListener {

    public final NewUserTaskData data;

    public final NewUserTaskActivity activity;

    public AwardItemClickListener(NewUserTaskData data, NewUserTaskActivity activity) {
        this.data = data;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        List<String> rules = data.getRules();
        // A null or empty rule list shows nothing. Rules ["a", "b"] show as "a" and "b" on
        // separate lines.
        if (rules == null || rules.isEmpty()) {
            return;
        }
        String text = TextUtils.join("\n", rules);
        SimpleTipDialog.Companion.newInstance(text, "活动规则", "")
                .show(activity.getSupportFragmentManager(), "SimpleTipDialog");
    }
}
