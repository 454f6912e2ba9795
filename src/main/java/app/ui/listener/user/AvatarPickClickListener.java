/*
 * Opens an image picker for the user's avatar when clicked. It allows one image, offers the
 * camera, outputs PNG, compresses into an app cache folder and, on API 19 and above, crops to a
 * fixed square. Each setting is written to the model's selection config before forResult launches
 * the picker, so any new setting must be placed before that final call.
 */
package app.ui.listener.user;

import android.os.Build;
import android.view.View;

import com.android.youzhuan.v2.activity.user.UserInfoActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.zw.youpai.R;

import java.io.File;

import app.cyratra.utils.CacheDirUtil;
import app.cyratra.utils.PictureSelectorHolder;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;

public final class AvatarPickClickListener implements View.OnClickListener {

    public final UserInfoActivity activity;

    public AvatarPickClickListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PictureSelector selector = PictureSelector.create(this.activity);
        // A fresh selection model is built on every click, so no settings carry over from an
        // earlier pick.
        PictureSelectionModel model = new PictureSelectionModel(selector, 1);
        PictureSelectionConfig config = model.selectionConfig;
        config.themeStyleId = R.style.picture_default_style;
        config.maxSelectNum = 1;
        config.selectionMode = 1;
        config.isCamera = true;
        // Create the shared instance only once
        if (PictureSelectorHolder.instance == null) {
            synchronized (PictureSelectorHolder.class) {
                if (PictureSelectorHolder.instance == null) {
                    PictureSelectorHolder.instance = new PictureSelectorHolder();
                }
            }
        }
        // The image engine is the shared holder instance, so it must be non-null here, which the
        // check above ensures.
        model.loadImageEngine(PictureSelectorHolder.instance);
        model.selectionConfig.zoomAnim = false;
        model.imageFormat(".png");
        config = model.selectionConfig;
        config.isCompress = true;
        config.synOrAsy = true;
        // Compressed files go to a PictureSelector/image/ folder under the app cache directory,
        // and mkdirs creates it when it is missing.
        String outputPath = CacheDirUtil.getCacheDir(this.activity.getContext()).getAbsolutePath()
                + "/PictureSelector/image/";
        new File(outputPath).mkdirs();
        config = model.selectionConfig;
        config.compressSavePath = outputPath;
        config.synOrAsy = true;
        // Below API 19 cropping is switched off; otherwise the crop is fixed at a 1:1 ratio and
        // 200 by 200 pixels.
        if (Build.VERSION.SDK_INT < 19) {
            config.enableCrop = false;
        } else {
            config.enableCrop = true;
            config.aspect_ratio_x = 1;
            config.aspect_ratio_y = 1;
            config.cropWidth = 200;
            config.cropHeight = 200;
        }
        // The pick comes back to the activity under request code 188, so its result handling must
        // check that same value.
        model.forResult(188);
    }
}
