package app.scheduler.queue;

/**
 * The mode of a task: 0 non-blocking, 1 probably blocking.
 */
public interface TaskContext {
    int getTaskMode();
}
