/*
 * Click handler for the wallet's income tab and the counterpart of the expense listener: it
 * restarts paging at page 1 with the income filter, resets the same header views, then triggers a
 * reload through the presenter. The activity's page and filterType fields carry this choice to
 * later page requests.
 */
package app.ui.listener.wallet;

import app.ui.binding.ListDetailBinding;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import android.view.View;

import com.android.youzhuan.v2.activity.wallet.MyWalletActivity;
import com.android.youzhuan.v2.presenter.wallet.MyWalletPresenter;

public final class IncomeTabClickListener implements View.OnClickListener {
    public final MyWalletActivity activity;

    public IncomeTabClickListener(MyWalletActivity myWalletActivity) {
        this.activity = myWalletActivity;
    }

    @Override
    public final void onClick(View view) {
        MyWalletActivity myWalletActivity = this.activity;
        Intrinsics.checkNotNullParameter(myWalletActivity, "");
        ((ListDetailBinding) myWalletActivity.getBinding()).rowTwo.setVisibility(8);
        myWalletActivity.page = 1;
        myWalletActivity.filterType = "income";
        ((ListDetailBinding) myWalletActivity.getBinding()).labelSeven.setText("");
        ((ListDetailBinding) myWalletActivity.getBinding()).labelThree.setTextColor(Color.parseColor(""));
        ((ListDetailBinding) myWalletActivity.getBinding()).labelFive.setTextColor(Color.parseColor(""));
        ((ListDetailBinding) myWalletActivity.getBinding()).labelFour.setTextColor(Color.parseColor(""));
        ((MyWalletPresenter) myWalletActivity.getPresenter()).mineWalletTask(myWalletActivity.filterType, myWalletActivity.page);
    }
}
