package app.cyratra.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * The picture picker's image loader (Glide), shared through instance.
 */
public final class PictureSelectorHolder implements ImageEngine {

    /** The shared loader, made on first use by the screens that open the picker. */
    public static volatile PictureSelectorHolder instance;

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Glide.with(context != null ? context : imageView.getContext()).load(url).into(imageView);
    }
}
