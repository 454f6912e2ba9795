// Plain stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk; not served here, not its code): only the members this app calls.
package com.chuanglan.shanyan_sdk.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The one-key authorisation page: the masked number (intent extra "number") and the privacy
 * box. The stand-in never reaches it through OneKeyLoginManager (the pre-check fails), but the
 * app's own code may start it. The field names are the ones the app's code uses.
 */
public class ShanYanOneKeyActivity extends Activity {
    /** The open page, or null / cleared when none is open. */
    public static WeakReference<ShanYanOneKeyActivity> Oooo0oo;

    /** Context handed to the custom views' click listeners. */
    public Context OooOO0O_2;
    /** The privacy check box. */
    public CheckBox OooOo0o;
    /** Privacy-area views the page's click handlers show and hide. */
    public TextView OooOoO;
    public TextView OooOoOO;
    /** Views the app added with ShanYanUIConfig.Builder.addCustomView. */
    public List<ShanYanUIConfig.CustomView> OooOo00 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Oooo0oo = new WeakReference<>(this);
        OooOO0O_2 = getApplicationContext();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView number = new TextView(this);
        String masked = getIntent().getStringExtra("number");
        number.setText(masked == null ? "" : masked);
        root.addView(number);
        OooOo0o = new CheckBox(this);
        root.addView(OooOo0o);
        OooOoO = new TextView(this);
        root.addView(OooOoO);
        OooOoOO = new TextView(this);
        root.addView(OooOoOO);
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        if (Oooo0oo != null && Oooo0oo.get() == this) {
            Oooo0oo = null;
        }
        super.onDestroy();
    }
}
