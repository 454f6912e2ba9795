/*
 * Opens the game details screen for a tapped reward ad in the wallet's game list.
 */
package app.ui.listener.wallet;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.data.model.RewardAd;
import app.wallet.adapter.WalletGameAdapter;

import android.view.View;

import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;
import com.android.youzhuan.v2.activity.wallet.MyWalletActivity;

public final class GameItemClickListener implements OnItemClickListener {

    public final WalletGameAdapter adapter;
    public final MyWalletActivity activity;

    public GameItemClickListener(WalletGameAdapter walletGameAdapter, MyWalletActivity myWalletActivity) {
        this.adapter = walletGameAdapter;
        this.activity = myWalletActivity;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter listAdapter, View view, int i) {
        // Position i indexes the wallet game adapter's own data, not the listAdapter argument, so
        // both must show the same list, and each item must be a RewardAd for the cast to hold.
        RewardAd ad = (RewardAd) this.adapter.getData().get(i);
        // The ad ID is turned into a string by concatenation, and details open with the wallet
        // activity's context.
        GameDetailsV3Activity.Companion.start(this.activity.getContext(), ad.getAdID() + "");
    }
}
