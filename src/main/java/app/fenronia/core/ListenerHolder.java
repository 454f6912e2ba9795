/*
 * Holds three UiConfig references in one lazily created, process-wide instance; setListeners fills
 * them and getActiveListener returns fallback when it is set, else auxiliary.
 */
package app.fenronia.core;

public class ListenerHolder {
    public static volatile ListenerHolder instance;

    public UiConfig auxiliary;
    public UiConfig primary = null;
    public UiConfig fallback = null;


    /**
     * Double-checked locking on the volatile field creates the instance once, even under
     * concurrent first calls.
     */
    public static ListenerHolder getInstance() {
        if (instance == null) {
            synchronized (ListenerHolder.class) {
                if (instance == null) {
                    instance = new ListenerHolder();
                }
            }
        }
        return instance;
    }


    /**
     * Arguments map in order to fallback, primary and auxiliary, which is not the order the fields
     * are declared in.
     */
    public void setListeners(UiConfig cClickListener, UiConfig cClickListener2, UiConfig cClickListener3) {
        this.fallback = cClickListener;
        this.primary = cClickListener2;
        auxiliary = cClickListener3;
    }


    public UiConfig getActiveListener() {
        return fallback != null ? fallback : auxiliary;
    }
}
