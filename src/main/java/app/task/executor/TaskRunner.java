package app.task.executor;

import com.blankj.utilcode.util.ThreadUtils;

/**
 * Runs a task on the IO thread pool; its result comes back on the main thread.
 */
public final class TaskRunner {

    private TaskRunner() {
    }

    public static <T> void execute(ThreadUtils.Task<T> task) {
        ThreadUtils.executeByIo(task);
    }
}
