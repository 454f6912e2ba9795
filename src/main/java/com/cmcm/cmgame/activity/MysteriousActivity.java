/*
 * A debug page with three switches. Each switch starts from its stored value and reports changes
 * to its own listener, which holds this activity. The console and log-file switches read through
 * DebugSettings, while the first-package switch reads a stored boolean directly.
 */
package com.cmcm.cmgame.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.cmcm.cmgame.R;

import app.game.misc.DebugSettings;
import app.stats.GameUtils;
import cmgame.sdk.ads.nativead.ConsoleSwitchListener;
import cmgame.sdk.ads.nativead.FirstPackageSwitchListener;
import cmgame.sdk.ads.nativead.WriteLogSwitchListener;

/** The hidden debug page of the game module: switches for the web console, log file and first packet. */
public class MysteriousActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cmgame_sdk_activity_mysterious);
        findViewById(R.id.cmgame_sdk_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        CompoundButton console = findViewById(R.id.cmgame_sdk_console_switch);
        // Setting the state before attaching the listener means this initial setChecked fires no
        // change callback.
        console.setChecked(DebugSettings.isConsoleOn());
        console.setOnCheckedChangeListener(new ConsoleSwitchListener(this));
        CompoundButton writeLog = findViewById(R.id.cmgame_sdk_write_log_switch);
        writeLog.setChecked(DebugSettings.isWriteLogOn());
        writeLog.setOnCheckedChangeListener(new WriteLogSwitchListener(this));
        CompoundButton firstPackage = findViewById(R.id.cmgame_sdk_first_package_switch);
        // This is off when the preference was never stored.
        firstPackage.setChecked(GameUtils.getBoolean("sp_sdk_first_package_switch", false));
        firstPackage.setOnCheckedChangeListener(new FirstPackageSwitchListener(this));
    }
}
