package com.android.youzhuan.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.device.identity.DeviceIds;
import app.ui.activitystack.ActivityStack;
import app.ui.activitystack.Logger2;

/**
 * Base of the older screens. It colours the status bar, hides or tints the title bar as the
 * page asks, logs the page by name, and asks again for the phone-info permission when the user
 * taps the rationale dialog.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public static final int REQUEST_PHONE_STATE = 123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.addActivity(this);
        applyStatusBarColor(getStatusBarColor());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (isTitleBarHidden()) {
                actionBar.hide();
            } else if (getTitle() != null) {
                SpannableString title = new SpannableString(getTitle());
                title.setSpan(new ForegroundColorSpan(getTitleBarTextColor()), 0, title.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                actionBar.setTitle(title);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger2.logInfo(getPageName() + " onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger2.logInfo(getPageName() + " onPause");
    }

    @Override
    protected void onDestroy() {
        ActivityStack.removeActivity(this);
        super.onDestroy();
    }

    /** Name of the page in logs; the class name unless a page gives its own. */
    public String getPageName() {
        return getClass().getSimpleName();
    }

    /** Colour of the status bar; the theme's colour unless a page gives its own. */
    public int getStatusBarColor() {
        return getWindow().getStatusBarColor();
    }

    public boolean isTitleBarHidden() {
        return false;
    }

    public int getTitleBarTextColor() {
        return Color.WHITE;
    }

    /** A tap on the phone-info rationale dialog asks for the permission again. */
    public void onPermissionDialogClick() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE},
                REQUEST_PHONE_STATE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // As on the first request, a grant drops the cached empty ids so they are read again.
        if (requestCode == REQUEST_PHONE_STATE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            DeviceIds.clearImeiAndMeid();
        }
    }

    private void applyStatusBarColor(int color) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Light bars get dark icons so they stay readable.
            if (isLightColor(color)) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    private static boolean isLightColor(int color) {
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color)
                + 0.114 * Color.blue(color)) / 255;
        return Color.alpha(color) > 0 && luminance > 0.5;
    }
}
