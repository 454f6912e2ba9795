package com.app.base.core.util;

import androidx.fragment.app.DialogFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The dialog fragments whose views are currently created, oldest first. BaseDialogFragment
 * registers itself when it creates its view and unregisters when its view or itself is destroyed.
 */
public final class FragmentRegistry {

    public static final List<WeakReference<DialogFragment>> dialogs = new ArrayList<>();

    private FragmentRegistry() {
    }

    /** Adds the dialog at the end; a dialog already registered keeps its place. */
    public static void register(DialogFragment dialog) {
        synchronized (dialogs) {
            purge(null);
            for (WeakReference<DialogFragment> reference : dialogs) {
                if (reference.get() == dialog) {
                    return;
                }
            }
            dialogs.add(new WeakReference<>(dialog));
        }
    }

    public static void unregister(DialogFragment dialog) {
        synchronized (dialogs) {
            purge(dialog);
        }
    }

    /** Drops cleared references and, when given, the dialog itself. */
    private static void purge(DialogFragment dialog) {
        Iterator<WeakReference<DialogFragment>> iterator = dialogs.iterator();
        while (iterator.hasNext()) {
            DialogFragment registered = iterator.next().get();
            if (registered == null || registered == dialog) {
                iterator.remove();
            }
        }
    }
}
