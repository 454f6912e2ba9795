/*
 * Switches the wallet list to expenses. It hides the recommendation panel, sets page back to 1 and
 * type to "expense", and turns only the expense label red. Then it calls loadWalletData, with
 * these fields already set.
 */
package app.ui.listener;

import android.graphics.Color;
import android.view.View;

import com.android.youzhuan.activity.MyWalletActivity;

/**
 * 钱包页 - 支出 Tab 点击监听
 */
public class ExpenseTabListener implements View.OnClickListener {
    public final MyWalletActivity activity;

    public ExpenseTabListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.recomTabLayout.setVisibility(View.GONE);
        activity.page = 1;
        activity.type = "expense";
        activity.tabText.setText("支出");
        activity.allText.setTextColor(Color.parseColor("#222222"));
        activity.outText.setTextColor(Color.parseColor("#E94444"));
        activity.inText.setTextColor(Color.parseColor("#222222"));
        activity.loadWalletData();
    }
}
