/*
 * get() runs create() on first use and returns that stored result afterwards.
 */
package app.game.sdk.misc;

/** Lazily creates one instance of T, on first get(). */
public abstract class SingletonFactory<T> {
    private volatile T instance;

    public abstract T create();

    public final T get() {
        T result = instance;
        if (result == null) {
            // The second read inside the lock keeps two threads that both saw null from each
            // calling create().
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = create();
                    instance = result;
                }
            }
        }
        return result;
    }
}
