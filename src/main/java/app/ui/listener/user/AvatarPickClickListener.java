package app.ui.listener.user;

import android.os.Build;
import android.view.View;

import com.android.cyratra.v2.activity.user.UserInfoActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.zw.youpai.R;

import java.io.File;

import app.cyratra.utils.CacheDirUtil;
import app.cyratra.utils.PictureSelectorHolder;
import OooOOOo.OooOOO0.OooO00o.OooO00o.o0000O;
import OooOOOo.OooOOO0.OooO00o.OooO00o.o0000OO0;

/**
 * Opens a picture selector for the avatar and sets up its whole configuration before launching it.
 */
public final class AvatarPickClickListener implements View.OnClickListener {

    public final UserInfoActivity activity;

    public AvatarPickClickListener(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        o0000OO0 selector = new o0000OO0(this.activity);
        o0000O model = new o0000O(selector, 1);
        PictureSelectionConfig config = model.OooO00o;
        config.OooOOo0 = R.style.picture_default_style;
        config.OooOOoo = 1;
        config.OooOOo = 1;
        config.OoooO0O = true;
        // Create the shared instance only once
        if (PictureSelectorHolder.instance == null) {
            // The null check is repeated under the lock, so two threads that both saw null still
            // create only one instance.
            synchronized (PictureSelectorHolder.class) {
                if (PictureSelectorHolder.instance == null) {
                    PictureSelectorHolder.instance = new PictureSelectorHolder();
                }
            }
        }
        model.OooO0O0(PictureSelectorHolder.instance);
        model.OooO00o.Oooo = false;
        model.OooO0OO(".png");
        config = model.OooO00o;
        config.OoooO00 = true;
        config.o00Oo0 = true;
        String outputPath = CacheDirUtil.getCacheDir(this.activity.getContext()).getAbsolutePath()
                + "/PictureSelector/image/";
        // mkdirs also creates any missing parent folders. If the folder already exists, it returns
        // false without throwing.
        new File(outputPath).mkdirs();
        config = model.OooO00o;
        config.OooO0oO = outputPath;
        config.o00Oo0 = true;
        // Below API 19, one flag is turned off and the four settings below are skipped.
        if (Build.VERSION.SDK_INT < 19) {
            config.Ooooo00 = false;
        } else {
            config.Ooooo00 = true;
            config.OooOooo = 1;
            config.Oooo000 = 1;
            config.Oooo00O = 200;
            config.Oooo00o = 200;
        }
        // Launch comes last, so every config field set above takes effect.
        model.OooO00o(188);
    }
}
