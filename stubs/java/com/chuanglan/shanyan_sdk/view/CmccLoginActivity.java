// Plain stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk; not served here, not its code): only the members this app calls.
package com.chuanglan.shanyan_sdk.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The China Mobile variant of the authorisation page: the masked number (intent extra "number")
 * and the privacy box. The stand-in never opens it (the pre-check fails). The field names are the
 * ones the app's code uses.
 */
public class CmccLoginActivity extends Activity {
    /** Context handed to the custom views' click listeners. */
    public Context OooOO0O_2;
    /** The privacy check box. */
    public CheckBox OooOo0o;
    /** Privacy-area views the page's click handlers show and hide. */
    public TextView OooOoO;
    public TextView Oooo000;
    /** Views the app added with ShanYanUIConfig.Builder.addCustomView. */
    public List<ShanYanUIConfig.CustomView> OooOo00 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        Oooo000 = new TextView(this);
        root.addView(Oooo000);
        setContentView(root);
    }
}
