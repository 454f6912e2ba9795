package app.game.misc;

/**
 * Makes one shared instance on first use: acquire() calls create() once and then always returns
 * that instance.
 */
public abstract class PoolFactory<T> {

    private volatile T instance;

    /** Makes the instance; called at most once. */
    public abstract T create();

    public T acquire() {
        T result = instance;
        if (result == null) {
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
