/*
 * Runnable that offers a retry-or-quit dialog after a pay game fails to load. Retry calls
 * reloadGame(true) on the activity, and quit finishes it.
 */
package cmgame.sdk.ads.nativead;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.activity.H5PayGameActivity;

public class LoadFailDialogTask implements Runnable {
    public final H5PayGameActivity activity;

    public LoadFailDialogTask(H5PayGameActivity h5PayGameActivity) {
        this.activity = h5PayGameActivity;
    }

    @Override
    public void run() {
        // The builder takes dialogContext as its context, not the activity itself.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.dialogContext);
        builder.setMessage(R.string.cmgame_sdk_loading_fail_title);
        builder.setPositiveButton(R.string.cmgame_sdk_retry_game, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                LoadFailDialogTask.this.activity.reloadGame(true);
            }
        });
        builder.setNegativeButton(R.string.cmgame_sdk_quit_game, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                LoadFailDialogTask.this.activity.finish();
            }
        });
        // The state is checked when the task runs, not when it was posted. A dialog is therefore
        // never shown for an activity that has been destroyed or is finishing in the meantime, and
        // the built dialog is simply dropped.
        if (!this.activity.isDestroyed() && !this.activity.isFinishing()) {
            Log.i("gamesdk_h5paygame", "showLoadingFailDialog");
            builder.show();
        }
    }
}
