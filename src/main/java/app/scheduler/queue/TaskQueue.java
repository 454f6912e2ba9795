/*
 * Holds a worker's tasks in a lock-free ring of 128 slots plus one lastScheduledTask slot. An
 * offer without addLast swaps the new task into that slot and pushes the displaced one into the
 * ring; pollTask empties the slot first, then takes from the ring in FIFO order. Other queues
 * steal through stealFrom, which scans a victim's ring for a mode-1 task and moves it here, else
 * falls back to pollLastScheduled. A count of mode-1 tasks in the ring lets the scan stop early,
 * and indices only grow, masked with 127 to pick a slot.
 */
package app.scheduler.queue;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * 基于容量为128的环形缓冲区的任务队列，另有一个单独存放最后调度任务的槽位
 */
public final class TaskQueue {
    /**
     * Field updaters allow compare-and-set on the volatile fields below without wrapping them in
     * atomic objects.
     */
    public static final AtomicReferenceFieldUpdater lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(TaskQueue.class, Object.class, "lastScheduledTask");
    public static final AtomicIntegerFieldUpdater producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskQueue.class, "producerIndex");
    public static final AtomicIntegerFieldUpdater consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskQueue.class, "consumerIndex");
    public static final AtomicIntegerFieldUpdater blockingTasksUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskQueue.class, "blockingTasksInBuffer");
    public final AtomicReferenceArray<Task> buffer;
    private volatile Object lastScheduledTask = null;
    private volatile int producerIndex = 0;
    private volatile int consumerIndex = 0;
    /**
     * 仅用于检查缓冲区是否不包含/包含阻塞任务
     * <p>
     * 无论访问此变量的线程如何，写入都是原子的
     */
    private volatile int blockingTasksInBuffer = 0;

    public TaskQueue() {
        buffer = new AtomicReferenceArray<Task>(128);
    }

    /**
     * 尝试从指定队列的缓冲区中窃取一个阻塞任务放入此队列，
     * 否则尝试窃取其最后调度的阻塞任务
     *
     * @param victim 被窃取的队列
     * @return -1：已窃取一个任务
     * -2：没有可窃取的阻塞任务
     * 该值>0：最后调度的任务还需等待的时间
     */
    public final long stealFrom(TaskQueue victim) {
        // Snapshots the victim's indices, so tasks added during the scan are not seen.
        int ci = victim.consumerIndex;
        int pi = victim.producerIndex;
        AtomicReferenceArray<Task> buffer = victim.buffer;
        while(ci != pi) {
            int index = ci & (128 - 1);
            // Rechecked on each step, so the scan stops once the victim's ring holds no mode-1
            // tasks.
            if(victim.blockingTasksInBuffer != 0) {
                Task t = buffer.get(index);
                if(t != null && t.taskContext.getTaskMode() == 1) {
                    // Setting the slot to null claims the task only if no other thread took it
                    // first; if that fails, the scan moves to the next index.
                    if(buffer.compareAndSet(index, t, null)) {
                        blockingTasksUpdater.decrementAndGet(victim);
                        offer(t, false);
                        return -1;
                    }
                }
                ci++;
            } else {
                return pollLastScheduled(victim, true);
            }
        }
        return pollLastScheduled(victim, true);
    }

    /**
     * 尝试取出指定队列中最后调度的任务并放入此队列
     *
     * @return -1：已取出该任务
     * -2：没有最后调度的任务，或只要求阻塞任务而该任务不是
     * 该值>0：该任务还需等待的时间
     */
    public final long pollLastScheduled(TaskQueue to, boolean onlyBlocking) {
        while(true) {
            Task lastScheduledTask = (Task)to.lastScheduledTask;
            if(lastScheduledTask == null) {
                return -2L;
            }
            if(onlyBlocking && lastScheduledTask.taskContext.getTaskMode() != 1) {
                return -2L;
            }
            // A task can be taken only after Clock.resolution nanoseconds since submission: with
            // resolution 100,000 and elapsed 30,000 this returns 70,000, the time left to wait.
            long elapsed = Clock.timeSource.nanoTime() - lastScheduledTask.submissionTime;
            long resolution = Clock.resolution;
            if(elapsed < resolution) {
                return resolution - elapsed;
            }
            // If another thread changed the slot meanwhile, the loop reads it again.
            if(lastScheduledTaskUpdater.compareAndSet(to, lastScheduledTask, null)) {
                offer(lastScheduledTask, false);
                return -1L;
            }
        }
    }

    public final Task offer(Task element, boolean addLast) {
        if(addLast) {
            return addToBuffer(element);
        }
        // The new task always takes the slot; null means nothing was displaced, otherwise the old
        // task goes to the ring.
        Task removed = (Task)lastScheduledTaskUpdater.getAndSet(this, element);
        if(removed == null) {
            return null;
        }
        return addToBuffer(removed);
    }

    /**
     * 尝试将一个元素放入缓冲区
     *
     * @param e 要添加的元素
     * @return 成功添加时返回{@code null}，缓冲区已满时返回该元素本身
     */
    public final Task addToBuffer(Task e) {
        if(e.taskContext.getTaskMode() == 1) {
            blockingTasksUpdater.incrementAndGet(this);
        }
        // Holds at most 127 tasks, leaving one slot unused; a full ring returns the task instead
        // of storing it.
        if(bufferSize() == 128 - 1) {
            return e;
        }
        int slot = (producerIndex & (128 - 1));
        // Waits until a consumer that has already advanced past this slot clears it with
        // getAndSet.
        while(buffer.get(slot) != null) {
            Thread.yield();
        }
        // The task is written before producerIndex grows, so a consumer that sees the new index
        // also sees the task.
        buffer.lazySet(slot, e);
        producerIndexUpdater.incrementAndGet(this);
        return null;
    }

    public final int bufferSize() {
        // Int subtraction still gives the right count after the indices wrap past
        // Integer.MAX_VALUE.
        return producerIndex - consumerIndex;
    }

    public final Task pollTask() {
        Task poll = (Task)lastScheduledTaskUpdater.getAndSet(this, null);
        return poll != null ? poll : takeFromBuffer();
    }

    public final Task takeFromBuffer() {
        while(true) {
            int ci = consumerIndex;
            if(ci - producerIndex == 0) {
                return null;
            }
            // Consumers race by compare-and-set on consumerIndex, and the winner owns slot ci &
            // 127. That slot can already be null if a stealer took it, and then the loop tries the
            // next index.
            if(consumerIndexUpdater.compareAndSet(this, ci, ci + 1)) {
                int index = ci & (128 - 1);
                Task result = buffer.getAndSet(index, null);
                if(result != null) {
                    if(result.taskContext.getTaskMode() == 1) {
                        blockingTasksUpdater.decrementAndGet(this);
                    }
                    return result;
                }
            }
        }
    }

    public final int size() {
        // Counts the occupied lastScheduledTask slot as one extra task.
        return lastScheduledTask != null ? bufferSize() + 1 : bufferSize();
    }
}
