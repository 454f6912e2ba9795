package app.lib.task.executor;

import android.util.Log;

import com.blankj.utilcode.util.ThreadUtils;

/**
 * Runs tasks on the IO thread pool; their results come back on the main thread.
 */
public final class TaskExecutor {

    private TaskExecutor() {
    }

    public static <T> void execute(ThreadUtils.Task<T> task) {
        ThreadUtils.executeByIo(task);
    }

    /**
     * A task whose work is decodeImage(), run in the background; onSuccess gets its result and
     * onFailure its error, both on the main thread.
     */
    public abstract static class Callback extends ThreadUtils.SimpleTask<Object> {

        public abstract Object decodeImage();

        @Override
        public Object doInBackground() {
            return decodeImage();
        }

        @Override
        public void onFail(Throwable t) {
            onFailure(t);
        }

        public void onFailure(Throwable throwable) {
            Log.w("TaskExecutor", "task failed", throwable);
        }
    }
}
