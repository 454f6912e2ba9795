package ui.base.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Key listener shared by every BaseDialogFragment. It swallows the search key, which would
 * otherwise close even a dialog that is not cancelable; the back key and all other keys fall
 * through, so back follows isDialogCancelable.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {

    public static final DialogKeyListener INSTANCE = new DialogKeyListener();

    private DialogKeyListener() {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_SEARCH;
    }
}
