package app.chat.sdk.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The device facts sent to the chat service, and the content uri of a picked file.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static Map<String, Object> buildDeviceInfo(Context context) {
        Map<String, Object> info = new HashMap<>();
        info.put("os", "Android");
        info.put("os_version", Build.VERSION.RELEASE);
        info.put("device_brand", Build.BRAND);
        info.put("device_model", Build.MODEL);
        info.put("language", Locale.getDefault().getLanguage());
        info.put("app_package", context.getPackageName());
        return info;
    }

    /** The media-store uri of the image at path; the file's own uri when the store doesn't list it. */
    public static Uri toContentUri(Context context, String path) {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = context.getContentResolver().query(images, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=?", new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(images, cursor.getLong(0));
            }
        }
        return Uri.fromFile(new File(path));
    }
}
