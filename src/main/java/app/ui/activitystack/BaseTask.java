package app.ui.activitystack;

/**
 * Leaves OooO0o as a no-op, so subclasses only implement OooO00o.
 */
public abstract class BaseTask extends OooOOOo.OooO0Oo.OooO00o.OooO00o.OooOOOO_2.OooO0o<Object> {
    @Override
    public void OooO0o(Object data) {
    }
}
