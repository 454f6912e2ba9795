package app.game.common.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates a layout for a view binding, checking the inflater and the parent first. */
public class ViewInflater {

    /**
     * The inflater must not be null; the parent must not be null either (the names are used in the
     * error message).
     */
    public static View inflate(LayoutInflater inflater, String inflaterName, ViewGroup parent, String parentName,
                               int layoutId, ViewGroup root, boolean attachToRoot) {
        if (inflater == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + inflaterName);
        }
        if (parent == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + parentName);
        }
        return inflater.inflate(layoutId, root, attachToRoot);
    }
}
