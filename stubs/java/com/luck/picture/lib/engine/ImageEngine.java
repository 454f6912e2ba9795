// Stand-in for PictureSelector (not served here): only the members this app calls.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/** Loads the images the selector shows. */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
