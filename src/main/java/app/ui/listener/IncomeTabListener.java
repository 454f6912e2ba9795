/*
 * Switches the wallet list to income. It hides the recommendation panel, sets page back to 1 and
 * type to "income", and turns only the income label red. Then it calls loadWalletData, with these
 * fields already set.
 */
package app.ui.listener;

import android.graphics.Color;
import android.view.View;

import com.android.youzhuan.activity.MyWalletActivity;

/**
 * 钱包页 - 收入 Tab 点击监听
 */
public class IncomeTabListener implements View.OnClickListener {
    public final MyWalletActivity activity;

    public IncomeTabListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.recomTabLayout.setVisibility(View.GONE);
        activity.page = 1;
        activity.type = "income";
        activity.tabText.setText("收入");
        activity.allText.setTextColor(Color.parseColor("#222222"));
        activity.outText.setTextColor(Color.parseColor("#222222"));
        activity.inText.setTextColor(Color.parseColor("#E94444"));
        activity.loadWalletData();
    }
}
