/*
 * Login click listener whose two callbacks do nothing; the constructor ignores its UiConfig
 * argument, and nothing is stored.
 */
package app.fenronia.core;

import android.content.Context;

import com.cmic.sso.sdk.auth.LoginClickListener;

import org.json.JSONObject;

public class NoOpLoginClickListener implements LoginClickListener {
    public NoOpLoginClickListener(UiConfig clickListener) {
    }

    @Override
    public void onLoginClickStart(Context context, JSONObject jobj) {
    }

    @Override
    public void onLoginClickComplete(Context context, JSONObject jobj) {
    }

}
