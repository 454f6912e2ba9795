/*
 * Opens a full-size preview when an intro picture in the game detail list is tapped. The listener
 * holds the picture adapter and the host activity. On a tap it reads the item from its own
 * adapter, not from the adapter passed to the callback. It then shows the preview dialog through
 * the activity's fragment manager.
 */
package app.gamedetail.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.game.task.adapter.GameIntroPicAdapter;
import ui.base.dialog.BaseDialogFragment;
import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;
import com.android.youzhuan.v2.dialog.feedback.ImagePreviewDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ImageItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    /**
     * The image string is taken from this adapter's data list at click time, so changes to that
     * list made after this listener was created are seen.
     */
    public final GameIntroPicAdapter images;
    public final GameDetailsV3Activity hostActivity;

    public ImageItemClickListener(GameIntroPicAdapter images, GameDetailsV3Activity activity) {
        this.images = images;
        this.hostActivity = activity;
    }

    @Override
    public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        GameIntroPicAdapter imageAdapter = images;
        FragmentActivity activity = hostActivity;
        Intrinsics.checkNotNullParameter(imageAdapter, "$this_apply");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // The position is used as an index into the adapter's data list, and the item is cast to
        // String. A non-String item fails here, before any dialog exists.
        BaseDialogFragment dialog = ImagePreviewDialog.newInstance((String) imageAdapter.getData().get(position));
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // Each tap shows a new dialog under the same tag, and nothing here checks whether a
        // preview is already showing.
        dialog.show(supportFragmentManager, "ImagePreviewDialog");
    }
}
