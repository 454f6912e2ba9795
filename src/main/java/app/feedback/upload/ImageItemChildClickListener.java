/*
 * Handles taps on the delete and preview icons inside one upload item's image grid. Delete removes
 * the image from the grid adapter, copies the adapter's remaining data back onto the
 * UploadImageListItem and posts a RefreshEvent on the default EventBus. Preview opens
 * ImagePreviewDialog for the tapped image's url through the host activity's fragment manager.
 */
package app.feedback.upload;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.adapter.listener.ItemChildClickListener;
import app.data.model2.UploadImageListItem;
import app.share.model.RefreshEvent;
import ui.base.dialog.BaseDialogFragment;

import com.android.youzhuan.v2.dialog.feedback.ImagePreviewDialog;
import com.zw.youpai.R;

import kotlin.jvm.internal.Intrinsics;

public final class ImageItemChildClickListener implements ItemChildClickListener {
    public final UploadImageAdapterV2 adapter;
    public final UploadImageListItem item;
    public final UploadListAdapter host;
    public ImageItemChildClickListener(UploadImageAdapterV2 adapter, UploadImageListItem uploadImageListItem, UploadListAdapter uploadListAdapter) {
        this.adapter = adapter;
        this.item = uploadImageListItem;
        this.host= uploadListAdapter;

    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter taskAdapter, View view, int i) {
        UploadImageAdapterV2 thisApply = adapter;
        UploadImageListItem uploadImageListItem= this.item;
        UploadListAdapter uploadListAdapter = this.host;

        Intrinsics.checkNotNullParameter(thisApply, "$this_apply");
        Intrinsics.checkNotNullParameter(uploadImageListItem, "$item");
        Intrinsics.checkNotNullParameter(uploadListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(taskAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        int id = view.getId();
        if (id == R.id.iv_del_img) {
            thisApply.removeAt(i);
            // The item is refreshed from the adapter after removeAt, so it holds the list without
            // the deleted image. The event is posted last, so subscribers read that shortened
            // list.
            uploadImageListItem.setUploaded(thisApply.data);
            org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshEvent());
        } else if (id == R.id.iv_upload_img) {
            // i is the tapped cell's position in the grid and indexes the adapter's data directly.
            BaseDialogFragment dialog = ImagePreviewDialog.newInstance(thisApply.data.get(i).url);
            // The cast needs the host adapter's context to be an AppCompatActivity; any other
            // context throws ClassCastException.
            FragmentManager supportFragmentManager = ((AppCompatActivity) uploadListAdapter.getContext()).getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "context as AppCompatActi\u2026y).supportFragmentManager");
            dialog.show(supportFragmentManager, "ImagePreviewDialog");

        }
    }
}
