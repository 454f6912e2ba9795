/*
 * Flips the stored first-package preference each time a switch on the MysteriousActivity screen
 * changes; the activity argument is not kept.
 */
package cmgame.sdk.ads.nativead;

import android.widget.CompoundButton;

import com.cmcm.cmgame.activity.MysteriousActivity;

import app.stats.GameUtils;

public class FirstPackageSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public FirstPackageSwitchListener(MysteriousActivity mysteriousActivity) {
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Reads the current value, false when unset, and writes its inverse while ignoring z, so
        // the first change stores true.
        GameUtils.putBoolean("sp_sdk_first_package_switch", !GameUtils.getBoolean("sp_sdk_first_package_switch", false));
    }
}
