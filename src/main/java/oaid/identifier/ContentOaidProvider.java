package oaid.identifier;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

// This class works for Vivo & Meizu devices
public class ContentOaidProvider implements OaidProvider {
    public String authority;
    public String path;
    public static boolean cachedSupported;
    public static String cachedOaid;

    public boolean checked = false;
    private boolean supported;

    public ContentOaidProvider(String authority, String path) {
        this.authority = authority;
        this.path = path;
    }

    @Override
    public boolean isSupported(Context context) {
        // Once checked, the per-instance result is returned without asking the PackageManager
        // again; a null context is not recorded as checked, so a later call with a context still
        // runs the lookup.
        if (checked)
            return supported;
        if (context == null)
            return false;
        try {
            PackageManager pm = context.getPackageManager();
            cachedSupported =
                    pm != null && pm.resolveContentProvider(authority, 0) != null;
        } catch (Throwable t) {
            cachedSupported = false;
        }
        checked = true;
        supported = cachedSupported;
        return supported;
    }

    @Override
    public boolean init(Context context) {
        return true;
    }

    @Override
    public String getOaid(Context context) {
        // An empty cached value, including one left null by a failed query, makes each call query
        // again.
        if (!TextUtils.isEmpty(cachedOaid)) {
            return cachedOaid;
        }

        try {
            Cursor cursor = context.getContentResolver().query(
                    Uri.parse("content://" + authority + "/" + path),
                    null,
                    null,
                    null,
                    null);
            if (cursor != null) {
                try {
                    cursor.moveToFirst();
                    cachedOaid = cursor.getString(cursor.getColumnIndex("value"));
                } finally {
                    cursor.close();
                }
            }
        } catch (Throwable t) {
            cachedOaid = null;
        }
        return cachedOaid;
    }
}
