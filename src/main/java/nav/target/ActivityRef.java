package nav.target;

import android.app.Activity;

/**
 * Names the activity a view asks to open, so views can navigate without knowing how the
 * intent is built.
 */
public final class ActivityRef<T extends Activity> {

    private final Class<T> activityClass;

    public ActivityRef(Class<T> activityClass) {
        this.activityClass = activityClass;
    }

    public Class<T> getActivityClass() {
        return activityClass;
    }
}
