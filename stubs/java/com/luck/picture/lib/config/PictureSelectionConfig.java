// Stand-in for PictureSelector (not served here): only the members this app calls.
package com.luck.picture.lib.config;

import com.luck.picture.lib.engine.ImageEngine;

/** The settings of one pick, set field by field on PictureSelectionModel.selectionConfig. */
public final class PictureSelectionConfig {

    /** 0 all, 1 images, 2 videos, 3 audio. */
    public int chooseMode;
    public int themeStyleId;
    /** 1 single, 2 multiple. */
    public int selectionMode = 2;
    public int maxSelectNum = 9;
    public boolean isCamera = true;
    public boolean zoomAnim = true;
    public boolean isCompress;
    public boolean synOrAsy = true;
    public String compressSavePath;
    public boolean enableCrop;
    public int aspect_ratio_x;
    public int aspect_ratio_y;
    public int cropWidth;
    public int cropHeight;
    /** Suffix of compressed copies, e.g. ".png"; ".jpg" when unset. */
    public String suffixType;
    public ImageEngine imageEngine;
}
