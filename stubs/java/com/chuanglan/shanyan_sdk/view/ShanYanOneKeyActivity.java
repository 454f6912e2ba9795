// Plain stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk; not served here, not its code): only the members this app calls.
package com.chuanglan.shanyan_sdk.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The one-key authorisation page OneKeyLoginManager.openLoginAuth opens: the masked number (intent
 * extra "number"), the login button, the privacy box and the app's custom views. The field names
 * are the ones the app's code uses.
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
    /** Logs in with the number once the privacy box is ticked. */
    public TextView loginButton;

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
        final OneKeyLoginManager manager = OneKeyLoginManager.getInstance();
        final ShanYanUIConfig config = manager.getAuthThemeConfig();
        loginButton = new TextView(this);
        loginButton.setText("本机号码一键登录");
        root.addView(loginButton);
        OooOo0o = new CheckBox(this);
        OooOo0o.setChecked(config != null && config.isPrivacyState());
        OooOo0o.setOnCheckedChangeListener((box, checked) -> manager.onPrivacyChecked(checked));
        root.addView(OooOo0o);
        loginButton.setOnClickListener(v -> {
            if (OooOo0o.isChecked()) {
                manager.onLoginClicked();
            } else if (config != null && config.getPrivacyCustomToastText() != null) {
                Toast.makeText(this, config.getPrivacyCustomToastText(), Toast.LENGTH_SHORT).show();
            }
        });
        OooOoO = new TextView(this);
        root.addView(OooOoO);
        OooOoOO = new TextView(this);
        root.addView(OooOoOO);
        if (config != null) {
            OooOo00.addAll(config.getCustomViews());
        }
        for (ShanYanUIConfig.CustomView custom : OooOo00) {
            View view = custom.view;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            root.addView(view);
        }
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        OneKeyLoginManager.getInstance().onPageCancelled();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (Oooo0oo != null && Oooo0oo.get() == this) {
            Oooo0oo = null;
        }
        super.onDestroy();
    }
}
