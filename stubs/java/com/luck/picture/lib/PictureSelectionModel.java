// Stand-in for PictureSelector (not served here): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * One pick. There is no gallery screen here: forResult takes the newest images the device's media
 * store lists (up to maxSelectNum, one in single mode), makes compressed copies under
 * compressSavePath when isCompress is set, and delivers them on the main thread, as RESULT_OK to the
 * activity's onActivityResult, or RESULT_CANCELED with no data when no image is found. Cropping is
 * not available, so isCut stays false.
 */
public class PictureSelectionModel {

    public final PictureSelectionConfig selectionConfig;
    private final PictureSelector selector;

    public PictureSelectionModel(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        this.selectionConfig = new PictureSelectionConfig();
        this.selectionConfig.chooseMode = chooseMode;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        // The engine is only stored here, since no picker grid is drawn; the library uses it to
        // load the thumbnails its picker screen shows.
        selectionConfig.imageEngine = engine;
        return this;
    }

    /** The suffix of compressed copies, e.g. ".png". */
    public PictureSelectionModel imageFormat(String suffixType) {
        selectionConfig.suffixType = suffixType;
        return this;
    }

    public void forResult(final int requestCode) {
        final Activity activity = selector.getActivity();
        if (activity == null) {
            return;
        }
        final ArrayList<LocalMedia> picked = pick(activity);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent data = null;
                int resultCode = Activity.RESULT_CANCELED;
                if (!picked.isEmpty()) {
                    data = new Intent().putParcelableArrayListExtra(PictureSelector.EXTRA_RESULT_SELECTION, picked);
                    resultCode = Activity.RESULT_OK;
                }
                // The activity is never paused or resumed around this call, unlike the library,
                // whose result arrives as the caller returns from the picker activity.
                deliver(activity, requestCode, resultCode, data);
            }
        });
    }

    public void forResult(final OnResultCallbackListener<LocalMedia> listener) {
        Activity activity = selector.getActivity();
        if (activity == null || listener == null) {
            return;
        }
        final ArrayList<LocalMedia> picked = pick(activity);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (picked.isEmpty()) {
                    listener.onCancel();
                } else {
                    listener.onResult(picked);
                }
            }
        });
    }

    private ArrayList<LocalMedia> pick(Activity activity) {
        int max = selectionConfig.selectionMode == 1 ? 1 : Math.max(1, selectionConfig.maxSelectNum);
        ArrayList<LocalMedia> result = new ArrayList<>();
        ContentResolver resolver = activity.getContentResolver();
        // Only the images table is queried, whatever chooseMode holds, so a video or all-media
        // pick still gives images, unlike the library, which lists the media that mode names.
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE};
        Cursor cursor = null;
        try {
            cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext() && result.size() < max) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) {
                    result.add(compress(new LocalMedia(path, cursor.getString(1))));
                }
            }
        } catch (RuntimeException ignored) {
            // no media store to read: nothing picked
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    private LocalMedia compress(LocalMedia media) {
        if (!selectionConfig.isCompress || selectionConfig.compressSavePath == null) {
            return media;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(media.getPath());
        if (bitmap == null) {
            return media;
        }
        String suffix = selectionConfig.suffixType == null ? ".jpg" : selectionConfig.suffixType;
        Bitmap.CompressFormat format = ".png".equalsIgnoreCase(suffix)
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        File dir = new File(selectionConfig.compressSavePath);
        dir.mkdirs();
        File out = new File(dir, "IMG_CMP_" + System.currentTimeMillis() + "_" + Math.abs(media.getPath().hashCode()) + suffix);
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(format, 80, stream);
            media.setCompressPath(out.getAbsolutePath());
            media.setCompressed(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return media;
    }

    /** Calls the activity's (protected) onActivityResult, as returning from a picker screen would. */
    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            method.setAccessible(true);
            method.invoke(activity, requestCode, resultCode, data);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot deliver the picker result", e);
        }
    }
}
