package app.scheduler.queue;

/**
 * A unit of work for a TaskQueue: when it was submitted (Clock time) and in which mode it runs.
 */
public abstract class Task implements Runnable {
    public long submissionTime;
    public TaskContext taskContext;

    public Task(long submissionTime, TaskContext taskContext) {
        this.submissionTime = submissionTime;
        this.taskContext = taskContext;
    }
}
