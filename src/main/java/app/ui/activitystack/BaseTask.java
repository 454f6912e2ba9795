package app.ui.activitystack;

/**
 * Leaves onSuccess as a no-op, so subclasses only implement doInBackground.
 */
public abstract class BaseTask extends com.blankj.utilcode.util.ThreadUtils.SimpleTask<Object> {
    @Override
    public void onSuccess(Object data) {
    }
}
