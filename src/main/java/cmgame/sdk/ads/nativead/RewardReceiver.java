package cmgame.sdk.ads.nativead;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cmcm.cmgame.activity.H5GameActivity;

/**
 * Copies ext_give_reward (false when absent) into giveReward and sets rewardResultReceived to true on every
 * broadcast.
 */
public class RewardReceiver extends BroadcastReceiver {
    public final H5GameActivity activity;

    public RewardReceiver(H5GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.activity.giveReward = intent.getBooleanExtra("ext_give_reward", false);
        this.activity.rewardResultReceived = true;
    }
}
