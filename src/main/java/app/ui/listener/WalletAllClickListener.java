/*
 * Click handler for the "all" filter on MyWalletActivity. It hides the tab layout, resets paging
 * to the first page with type "all", updates the label and tab colours, then reloads.
 */
package app.ui.listener;

import android.graphics.Color;
import android.view.View;

import com.android.youzhuan.activity.MyWalletActivity;

public class WalletAllClickListener implements View.OnClickListener {

    public final MyWalletActivity activity;

    public WalletAllClickListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.recomTabLayout.setVisibility(View.GONE);
        // Reset so the reload starts from the first page rather than continuing an earlier
        // filter's paging.
        activity.page = 1;
        activity.type = "all";

        activity.tabText.setText("全部");

        // Highlights only the "all" tab and resets the other two to the plain colour.
        activity.allText.setTextColor(Color.parseColor("#E94444"));
        activity.outText.setTextColor(Color.parseColor("#222222"));
        activity.inText.setTextColor(Color.parseColor("#222222"));

        // Called last, after page, type and the labels have all been reset.
        activity.loadWalletData();
    }
}
