/*
 * Opens LuckAwardActivity from the owning LuckRotaryFragment when the attached view is clicked.
 */
package app.draw.popup;

import android.content.Intent;
import android.view.View;

import com.android.youzhuan.activity.LuckAwardActivity;

public class LuckAwardClickListener implements View.OnClickListener {
    // 闭包访问外部类 LuckRotaryFragment 的成员
    public final LuckRotaryFragment owner;

    public LuckAwardClickListener(LuckRotaryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Explicit intent targeting LuckAwardActivity, started through the fragment rather than
        // its context.
        intent.setClass(owner.getContext(), LuckAwardActivity.class);
        owner.startActivity(intent);
    }
}
