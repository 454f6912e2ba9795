// Stand-in for AndroidAutoSize (not served here): only the members this app calls.
package me.jessyan.autosize;

import android.app.Activity;

/** Decides how a page is adapted when it is created. */
public interface AutoAdaptStrategy {

    /**
     * @param target   the page being adapted (an Activity or a Fragment)
     * @param activity the activity that hosts it
     */
    void applyAdapt(Object target, Activity activity);
}
