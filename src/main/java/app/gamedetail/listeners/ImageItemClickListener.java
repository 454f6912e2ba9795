package app.gamedetail.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.game.task.adapter.GameIntroPicAdapter;
import ui.base.dialog.BaseDialogFragment;
import com.android.cyratra.v2.activity.gamedetail.GameDetailsV3Activity;
import com.android.cyratra.v2.dialog.feedback.ImagePreviewDialog;
import OooOOo.OooOoo0.Oooo0OO.OooOOOO_2;

/**
 * Opens an ImagePreviewDialog for the intro picture that was tapped, shown over the host
 * GameDetailsV3Activity.
 */
public final class ImageItemClickListener implements OooOOOo.OooO0o0.OooO00o.OooO00o.OooO00o.OooO0OO.OooO0OO {
    public final GameIntroPicAdapter images;
    public final GameDetailsV3Activity hostActivity;

    public ImageItemClickListener(GameIntroPicAdapter images, GameDetailsV3Activity activity) {
        this.images = images;
        this.hostActivity = activity;
    }

    @Override
    public final void OooO00o(OooOOOo.OooO0o0.OooO00o.OooO00o.OooO00o.OooO00o adapter, View view, int position) {
        GameIntroPicAdapter imageAdapter = images;
        FragmentActivity activity = hostActivity;
        OooOOOO_2.OooO0o0(imageAdapter, "$this_apply");
        OooOOOO_2.OooO0o0(activity, "this$0");
        OooOOOO_2.OooO0o0(adapter, "adapter");
        OooOOOO_2.OooO0o0(view, "view");
        // The position is used as an index into the adapter's OooO00o_4, and the item is cast to
        // String. A non-String item fails here, before any dialog exists.
        BaseDialogFragment dialog = ImagePreviewDialog.newInstance((String) imageAdapter.OooO00o_4.get(position));
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        OooOOOO_2.OooO0Oo(supportFragmentManager, "supportFragmentManager");
        // Every tap creates and shows a new dialog instance under the same fragment tag.
        dialog.show(supportFragmentManager, "ImagePreviewDialog");
    }
}
