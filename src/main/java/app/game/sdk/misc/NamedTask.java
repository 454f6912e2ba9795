package app.game.sdk.misc;

/** A background task with a name (used for the worker thread and the logs). */
public abstract class NamedTask implements app.game.misc.NamedTask {
    private final String name;

    public NamedTask() {
        this(null);
    }

    public NamedTask(String name) {
        this.name = name;
    }

    public String getName() {
        return name != null ? name : getClass().getSimpleName();
    }
}
