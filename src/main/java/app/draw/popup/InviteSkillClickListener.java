package app.draw.popup;

import app.ui.adapter.InviteRuleAdapter;

import android.view.View;

import com.zw.youpai.R;

/**
 * Shows the invite tips (recomSkill of the last invite page response) as a numbered list.
 */
public class InviteSkillClickListener implements View.OnClickListener {
    public final InviteFragment owner;

    public InviteSkillClickListener(InviteFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        String[] skills = owner.recomSkills != null ? owner.recomSkills : new String[0];
        InviteListDialog.show(owner.getContext(), R.string.draw_invite_skills, new InviteRuleAdapter(owner.getContext(), skills));
    }
}
