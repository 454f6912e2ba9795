package app.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.StringUtils;

/**
 * Inflation of list rows after the null checks of the inflater and the parent.
 */
public final class InflateUtils {

    private InflateUtils() {
    }

    public static View inflate(LayoutInflater inflater, String inflaterName, ViewGroup parent,
                               String parentName, int layoutId, ViewGroup root, boolean attach) {
        return StringUtils.inflate(inflater, inflaterName, parent, parentName, layoutId, root, attach);
    }
}
