/*
 * Toggles a rules dialog for the owning LuckRotaryFragment. A click dismisses the dialog stored in
 * owner.dialog if it is showing. Otherwise it builds a new dialog from dialog_luck_rule, fills its
 * list from owner.mNewsList and wires its close icon. Because the fragment's dialog field is
 * shared, the new dialog replaces whatever dialog was stored there before.
 */
package app.draw.popup;

import app.util.StringUtils;

import app.ui.adapter.LuckRuleAdapter;

import android.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zw.youpai.R;

public class LuckRuleClickListener implements View.OnClickListener {
    // 闭包访问外部类 LuckRotaryFragment 的成员
    public final LuckRotaryFragment owner;

    public LuckRuleClickListener(LuckRotaryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        if (owner.dialog != null && owner.dialog.isShowing()) {
            // 如果是显示状态则关闭
            owner.dialog.dismiss();
        } else {
            // 否则显示
            owner.dialog = new AlertDialog.Builder(owner.getContext()).create();
            Window window = owner.dialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            window.setAttributes(wl);
            owner.dialog.show();
            // 点击界面外时关闭
            owner.dialog.setCanceledOnTouchOutside(true);
            StringUtils.initDialogWindow(null, null, window);
            // Set after show() because AlertDialog installs its own layout when first shown, which
            // would replace a view set earlier; the lookups below depend on this layout.
            owner.dialog.getWindow().setContentView(R.layout.dialog_luck_rule);
            RecyclerView rv_rule = owner.dialog.getWindow().findViewById(R.id.rv_rule);
            // The list shows owner.mNewsList as they are when the dialog opens.
            rv_rule.setAdapter(new LuckRuleAdapter(owner.getContext(), owner.mNewsList));
            rv_rule.setLayoutManager(new LinearLayoutManager(owner.getContext(),
                    LinearLayoutManager.VERTICAL, false));
            // The close icon dismisses owner.dialog as it stands at click time.
            owner.dialog.getWindow().findViewById(R.id.iv_luck_colse).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    owner.dialog.dismiss();
                }
            });
        }
    }
}
