/*
 * Posted by MagicDialogManager to build a MagicDialog on the given activity and show it with the
 * chosen popup. The manager argument is not kept.
 */
package app.magic;

import app.magic.dialog.MagicDialog;

import android.app.Activity;

import com.cmcm.cmgame.magicdialog.bean.PopItemBean;

public class MagicDialogShowTask implements Runnable {
    public final Activity activity;
    public final PopItemBean popItemBean;

    public MagicDialogShowTask(MagicDialogManager manager, Activity activity, PopItemBean popItemBean) {
        this.activity = activity;
        this.popItemBean = popItemBean;
    }

    @Override
    public void run() {
        MagicDialog magicDialog = new MagicDialog(activity);
        // With a null popup the dialog is built but never shown.
        if (popItemBean != null) {
            magicDialog.popItemBean = popItemBean;
            magicDialog.show();
        }
    }
}
