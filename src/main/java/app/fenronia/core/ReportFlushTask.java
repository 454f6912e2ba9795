/*
 * Flushes stored reports after a delay, as a task that ReportManager posts: it rereads the batch
 * size and, if the store exists and is not empty, starts the batched send.
 */
package app.fenronia.core;

import auth.core.util.OaidStorage;

public class ReportFlushTask implements Runnable {
    public final ReportManager manager;

    public ReportFlushTask(ReportManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        this.manager.batchSize = OaidStorage.getLong(this.manager.context, "reportCount", 100L);
        if (this.manager.reportStore != null) {
            if (this.manager.reportStore.count() <= 0) {
                return;
            }
            // Float division rounded up: 250 stored records with batchSize 100 give 3 batches.
            this.manager.remainingBatches = (int) Math.ceil(((float) this.manager.reportStore.count()) / ((float) this.manager.batchSize));
            this.manager.sendPending();
            this.manager.retryPending = false;
        }
    }
}
