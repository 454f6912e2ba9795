/*
 * Opens a multi-image picker when the add cell of one upload item's image grid is tapped. It
 * configures a PictureSelector session that compresses picks into a folder under the app cache
 * directory. It attaches the shared PictureSelectorHolder image engine. The picked result goes to
 * ImagePickResultListener.
 */
package app.feedback.upload;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.data.model2.UploadImageListItem;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import app.cyratra.utils.CacheDirUtil;
import app.cyratra.utils.PictureSelectorHolder;

import com.luck.picture.lib.config.PictureSelectionConfig;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ImagePickerClickListener implements OnItemClickListener {
    public final UploadImageAdapterV2 adapter;
    public final UploadImageListItem item;
    public final UploadListAdapter host;
    /**
     * Parameters come in the order grid adapter, host list adapter, item, which differs from
     * ImageItemChildClickListener's adapter, item, host.
     */
    public ImagePickerClickListener(UploadImageAdapterV2 uploadImageListItem, UploadListAdapter uploadListAdapter, UploadImageListItem uploadImageListItem1) {
        this.adapter = uploadImageListItem;
        this.host= uploadListAdapter;
        this.item = uploadImageListItem1;

    }
    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        UploadImageAdapterV2 imageAdapter = adapter;
        UploadListAdapter listAdapter = host;
        UploadImageListItem uploadItem = item;

        Intrinsics.checkNotNullParameter(imageAdapter, "$this_apply");
        Intrinsics.checkNotNullParameter(listAdapter, "this$0");
        Intrinsics.checkNotNullParameter(uploadItem, "$item");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");

        // Only the add cell opens the picker. Clicks on other cells do nothing.
        if (imageAdapter.data.get(i).hasAddButton) {
            // The cast needs the host adapter's context to be an Activity.
            Activity a=(Activity) listAdapter.getContext();
            PictureSelector source = PictureSelector.create(a);
            PictureSelectionModel builder = new PictureSelectionModel(source, 1);
            // At most 9 images can be chosen in one pick.
            builder.selectionConfig.maxSelectNum = 9;
            PictureSelectionConfig pictureSelectionConfig = builder.selectionConfig;
            pictureSelectionConfig.selectionMode = 2;
            pictureSelectionConfig.isCamera = false;
            pictureSelectionConfig.zoomAnim = true;
            // Compression is turned on, and the compressed files go to the compressSavePath set
            // below.
            pictureSelectionConfig.isCompress = true;
            pictureSelectionConfig.synOrAsy = true;
            String outputPath = CacheDirUtil.getCacheDir(listAdapter.getContext())
                    .getAbsolutePath() + "/PictureSelector/image/";
            // mkdirs builds the whole folder chain if it is absent. Its false result when the
            // folder already exists is ignored.
            new File(outputPath).mkdirs();
            builder.selectionConfig.compressSavePath = outputPath;
            // create the shared engine instance on first use
            if (PictureSelectorHolder.instance == null) {
                // The second null test inside the lock stops two threads that both saw null from
                // each creating an instance.
                synchronized (PictureSelectorHolder.class) {
                    if (PictureSelectorHolder.instance == null) {
                        PictureSelectorHolder.instance = new PictureSelectorHolder();
                    }
                }
            }
            builder.loadImageEngine(PictureSelectorHolder.instance);
            // The result goes to ImagePickResultListener together with the host, the upload item and
            // this image adapter.
            builder.forResult(new ImagePickResultListener(listAdapter, uploadItem, imageAdapter));
        }
    }


}
