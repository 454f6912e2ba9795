/*
 * Toggles the stored write-log preference when a switch on the MysteriousActivity screen changes;
 * the activity passed to the constructor is not kept.
 */
package cmgame.sdk.ads.nativead;

import android.widget.CompoundButton;

import com.cmcm.cmgame.activity.MysteriousActivity;

import app.game.misc.DebugSettings;
import app.stats.GameUtils;

public class WriteLogSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public WriteLogSwitchListener(MysteriousActivity mysteriousActivity) {
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Stores the inverse of DebugSettings.isWriteLogOn() and ignores the switch's new checked
        // state z.
        GameUtils.putBoolean("sp_sdk_write_log_switch", !DebugSettings.isWriteLogOn());
    }
}
