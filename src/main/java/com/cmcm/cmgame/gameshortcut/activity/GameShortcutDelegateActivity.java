package com.cmcm.cmgame.gameshortcut.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import telsalia.TelsaLiaHelper;

/** Opened by a game's home-screen shortcut: follows the shortcut's link (opening the game) and closes. */
public class GameShortcutDelegateActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String router = getIntent().getStringExtra("router");
        if (!TextUtils.isEmpty(router)) {
            TelsaLiaHelper.routeUriString(this, router);
        }
        finish();
    }
}
