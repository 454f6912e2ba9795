// Plain stand-in for the China Mobile (CMCC) auth SDK (com.cmic.sso.sdk; not served here, not its code): only the members this app calls.
package com.cmic.sso.sdk.auth;

import android.content.Context;

import org.json.JSONObject;

/** Told when the login button on the authorisation page is pressed and when that press is done. */
public interface LoginClickListener {
    void onLoginClickStart(Context context, JSONObject jsonObject);

    void onLoginClickComplete(Context context, JSONObject jsonObject);
}
