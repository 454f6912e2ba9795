/*
 * Bridges a static request call to a short-lived activity that asks Android for permissions and
 * reports back. The callback is parked in a static field, so one request is pending at a time and
 * a new request replaces the earlier callback. The activity finishes before any callback runs.
 */
package com.cmcm.cmgame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

/**
 * A see-through page that asks for runtime permissions before a game opens, then tells who
 * asked: Callback hears that the request is over, PermissionCallback that all were granted.
 */
public class PermissionRequestActivity extends Activity {
    public static final String EXTRA_PERMISSIONS = "ext_permissions";
    private static final int REQUEST_CODE = 100;

    /** Hears that the request is over, granted or not. */
    public interface Callback {
        void onRequestComplete();
    }

    /** Hears that every permission asked for was granted. */
    public interface PermissionCallback {
        void onPermissionGranted();
    }

    private static Callback pendingCallback;
    private static PermissionCallback pendingPermissionCallback;

    public static void request(Context context, String[] permissions, Callback callback) {
        // Each overload clears the other kind of callback, so only the latest caller hears back.
        pendingCallback = callback;
        pendingPermissionCallback = null;
        start(context, permissions);
    }

    public static void request(Context context, String[] permissions, PermissionCallback callback) {
        pendingCallback = null;
        pendingPermissionCallback = callback;
        start(context, permissions);
    }

    private static void start(Context context, String[] permissions) {
        Intent intent = new Intent(context, PermissionRequestActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        // A non-Activity context, such as the application context, needs the new-task flag to
        // start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // With nothing to ask, or below API 23 where permissions are granted at install, the
        // request ends at once as if all were granted.
        if (permissions == null || permissions.length == 0 || Build.VERSION.SDK_INT < 23) {
            finishWith(true);
            return;
        }
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, counts as denied; otherwise a
        // single denial fails the whole request.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        finishWith(granted);
    }

    private void finishWith(boolean granted) {
        // The callbacks are read and cleared first, so a request started from inside a callback
        // keeps its own. A Callback runs even on denial; a PermissionCallback runs only when
        // granted is true.
        Callback callback = pendingCallback;
        PermissionCallback permissionCallback = pendingPermissionCallback;
        pendingCallback = null;
        pendingPermissionCallback = null;
        finish();
        if (callback != null) {
            callback.onRequestComplete();
        }
        if (granted && permissionCallback != null) {
            permissionCallback.onPermissionGranted();
        }
    }
}
