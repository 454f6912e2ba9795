/*
 * Switches the wallet list filter to all. It hides the second row, resets paging, updates the
 * label and highlights, and then asks the presenter for the first page.
 */
package app.ui.listener.wallet;

import android.graphics.Color;
import android.view.View;

import com.android.youzhuan.v2.activity.wallet.MyWalletActivity;
import com.android.youzhuan.v2.presenter.wallet.MyWalletPresenter;

import app.ui.binding.ListDetailBinding;

public final class MyWalletFilterAllClickListener implements View.OnClickListener {

    public final MyWalletActivity activity;

    public MyWalletFilterAllClickListener(MyWalletActivity myWalletActivity) {
        this.activity = myWalletActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ((ListDetailBinding) this.activity.getBinding()).rowTwo.setVisibility(View.GONE);
        // Setting the page to 1 makes this request start the list over instead of continuing it.
        this.activity.page = 1;
        // The filter is stored on the activity because the refresh and load-more listeners read it
        // back for their own requests.
        this.activity.filterType = "all";
        ((ListDetailBinding) this.activity.getBinding()).labelSeven.setText("\u5168\u90e8");
        ((ListDetailBinding) this.activity.getBinding()).labelThree.setTextColor(Color.parseColor("#E94444"));
        ((ListDetailBinding) this.activity.getBinding()).labelFour.setTextColor(Color.parseColor("#222222"));
        ((ListDetailBinding) this.activity.getBinding()).labelFive.setTextColor(Color.parseColor("#222222"));
        ((MyWalletPresenter) this.activity.getPresenter()).mineWalletTask(this.activity.filterType, this.activity.page);
    }
}
