package app.ui.listener;

import androidx.annotation.NonNull;

import com.android.youzhuan.activity.MineTxActivity;

import OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0OO.OooOOO_2;
import OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0oO.o000oOoO;

public class MineTxListener implements o000oOoO {
    public final MineTxActivity activity;

    public MineTxListener(MineTxActivity activity) {
        this.activity = activity;
    }

    /**
     * Each refresh reloads the cash info through loadCashInfo; the refresh layout argument is not
     * read.
     */
    @Override
    public void OooO00o(@NonNull OooOOO_2 refreshLayout) {
        MineTxActivity activity = this.activity;
        int intDef = MineTxActivity.DEFAULT_INT;
        activity.loadCashInfo();
    }
}
