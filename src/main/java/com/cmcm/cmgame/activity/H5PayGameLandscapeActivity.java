/*
 * The same paid H5 game page as its parent, locked to sensor landscape before super.onCreate
 * builds it.
 */
package com.cmcm.cmgame.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

/** H5PayGameActivity for games played in landscape. */
public class H5PayGameLandscapeActivity extends H5PayGameActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }
}
