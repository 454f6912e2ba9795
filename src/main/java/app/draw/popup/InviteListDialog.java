/*
 * Builds the titled list popup used by RuleClickListener and InviteSkillClickListener. An
 * AlertDialog is shown first. Its window content is then replaced with the rule layout, and a
 * vertical RecyclerView is bound to the caller's adapter.
 */
package app.draw.popup;

import app.util.StringUtils;
import app.ui.adapter.InviteRuleAdapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zw.youpai.R;

/**
 * Shows a titled, numbered list of texts (the invite rules or the invite tips) in a dialog that
 * closes on its close button or a tap outside.
 */
final class InviteListDialog {
    private InviteListDialog() {
    }

    static AlertDialog show(Context context, int titleRes, InviteRuleAdapter adapter) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        // show() has to run before setContentView, because the dialog installs its own layout when
        // it is shown and would otherwise override the rule layout.
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        StringUtils.initDialogWindow(null, null, window);
        window.setContentView(R.layout.dialog_invite_rule);
        ((TextView) window.findViewById(R.id.tv_title)).setText(titleRes);
        RecyclerView list = window.findViewById(R.id.rv_rule);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(adapter);
        window.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog is returned already showing, and callers may ignore the result.
        return dialog;
    }
}
