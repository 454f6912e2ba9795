/*
 * Shows the ranking rules in a dialog that outside taps cannot cancel, stores that dialog on the
 * activity, and closes it from its OK button.
 */
package app.ui.listener;

import app.util.StringUtils;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.youzhuan.activity.InviteRankActivity;
import com.android.youzhuan.application.YouzhuanApplication;
import com.zw.youpai.R;

public class InviteRankRulesListener implements View.OnClickListener {
    public final InviteRankActivity activity;

    public InviteRankRulesListener(InviteRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog = new AlertDialog.Builder(activity).create();
        WindowManager.LayoutParams lp = activity.dialog.getWindow().getAttributes();
        activity.dialog.getWindow().setAttributes(lp);
        activity.dialog.show();
        activity.dialog.setCanceledOnTouchOutside(false);
        StringUtils.applyDialogStyle(null, null, activity.dialog.getWindow());
        // The content is set on the window only after show(), since AlertDialog installs its own
        // layout when first shown and would replace an earlier one; the lookups below need this
        // layout in place.
        activity.dialog.getWindow().setContentView(R.layout.dialog_inviterank_rules);
        TextView tv4 = (TextView) activity.dialog.getWindow().findViewById(R.id.tv4);
        // The fourth rule line is filled in at runtime with the application's static appName.
        tv4.setText("4.排行榜规则最终解释权归" + YouzhuanApplication.appName + "所有");
        activity.dialog.getWindow().findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.dialog.dismiss();
            }
        });
    }
}
