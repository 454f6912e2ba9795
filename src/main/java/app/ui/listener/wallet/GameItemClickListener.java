package app.ui.listener.wallet;

import OooOOOo.OooO0o0.OooO00o.OooO00o.OooO00o.OooO0OO.OooO0OO;
import OooOOOo.OooO0o0.OooO00o.OooO00o.OooO00o.OooO00o;

import app.data.model.RewardAd;
import app.wallet.adapter.WalletGameAdapter;

import android.view.View;

import com.android.cyratra.v2.activity.gamedetail.GameDetailsV3Activity;
import com.android.cyratra.v2.activity.wallet.MyWalletActivity;

public final class GameItemClickListener implements OooO0OO {

    public final WalletGameAdapter adapter;
    public final MyWalletActivity activity;

    public GameItemClickListener(WalletGameAdapter walletGameAdapter, MyWalletActivity myWalletActivity) {
        this.adapter = walletGameAdapter;
        this.activity = myWalletActivity;
    }

    @Override // OooOOOo.OooO0o0.OooO00o.OooO00o.OooO00o.OooO0OO.OooO0OO
    public final void OooO00o(OooO00o listAdapter, View view, int i) {
        // Position i indexes the adapter's own list, and a position outside that list throws. The
        // ad ID is turned into text by string concatenation before it goes to the details screen.
        RewardAd ad = (RewardAd) this.adapter.OooO00o_4.get(i);
        GameDetailsV3Activity.Companion.start(this.activity.getContext(), ad.getAdID() + "");
    }
}
