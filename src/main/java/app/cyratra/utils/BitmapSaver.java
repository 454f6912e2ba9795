/*
 * Writes a Bitmap to a file with Bitmap.compress, creating missing parent directories and the file
 * first. It returns the compress result, or false for an empty bitmap, an unusable path or an
 * IOException, and can recycle the bitmap afterwards.
 */
package app.cyratra.utils;

import android.graphics.Bitmap;

import app.ui.activitystack.Logger2;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @description: 保存bitmap至指定文件
 */
public final class BitmapSaver {

    /**
     * 保存bitmap。
     */
    public static final boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat compressFormat, int quality, boolean recycle) {
        boolean isFile;
        // A bitmap with zero width or height returns false before the file system is touched.
        if (!(bitmap.getWidth() == 0 || bitmap.getHeight() == 0)) {
            if (file.exists()) {
                // An existing path is used only if it is a regular file, so a directory at that
                // path yields false.
                isFile = file.isFile();
            } else {
                File parentFile = file.getParentFile();
                if (parentFile.exists() ? parentFile.isDirectory() : parentFile.mkdirs()) {
                    try {
                        isFile = file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                        isFile = false;
                    }
                } else {
                    isFile = false;
                }
            }
            if (isFile) {
                BufferedOutputStream bufferedOutputStream = null;
                try {
                    bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                    boolean compressed = bitmap.compress(compressFormat, quality, bufferedOutputStream);
                    Logger2.logDebug("Pic save: " + file.getAbsolutePath());
                    // Recycling runs after compress whether or not it succeeded, and only when
                    // recycle is true.
                    if (recycle && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    return compressed;
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                } finally {
                    FenroNiaUtils.closeQuietly(bufferedOutputStream);
                }
            }
        }
        return false;
    }
}
