/*
 * Background task that writes a bitmap as a full-quality PNG named after fileName into the public
 * Pictures directory, then triggers a media scan and shows a toast with the saved path. Every
 * outcome is reported by toast from doInBackground, which always returns null, so onSuccess has
 * nothing to do.
 */
package app.cyratra.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import app.sync.util.CommonUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveBitmapTask extends com.blankj.utilcode.util.ThreadUtils.SimpleTask<Object> {

    public final String fileName;
    public final android.graphics.Bitmap bitmap;
    public final android.content.Context context;

    public SaveBitmapTask(String fileName, Bitmap bitmap, Context context) {
        this.fileName = fileName;
        this.bitmap = bitmap;
        this.context = context;
    }

    @Override
    public Object doInBackground() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                this.fileName + ".png");
        try {
            // An existing file of the same name is reused and overwritten by the stream below.
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            // On any failure a toast is shown and the method returns early, skipping the media
            // scan and the success toast.
            CommonUtils.showToast("");
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            CommonUtils.showToast("");
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            CommonUtils.showToast("");
            e.printStackTrace();
            return null;
        }

        // The scan broadcast lets gallery apps see the new file without waiting for a full rescan.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        this.context.sendBroadcast(intent);
        CommonUtils.showToast("保存成功,图片已保存到" + file.getAbsolutePath());
        return null;
    }

    @Override
    public void onSuccess(Object obj) {

    }
}
