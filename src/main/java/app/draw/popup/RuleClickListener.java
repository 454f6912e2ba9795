package app.draw.popup;

import app.ui.adapter.InviteRuleAdapter;

import android.view.View;

import com.zw.youpai.R;

/**
 * Shows the invite rules from the last invite page response as a numbered list.
 */
public class RuleClickListener implements View.OnClickListener {
    public final InviteFragment owner;

    public RuleClickListener(InviteFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Before the first response there are no rules yet: the list is empty.
        owner.ruleAdapter = new InviteRuleAdapter(owner.getContext(), owner.rules != null ? owner.rules : new String[0]);
        InviteListDialog.show(owner.getContext(), R.string.draw_invite_rules, owner.ruleAdapter);
    }
}
