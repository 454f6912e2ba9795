// Stand-in for rxhttp (not served here): only the members this app calls.
package rxhttp.wrapper.entity;

/** Download progress: bytes so far, total bytes (-1 if unknown) and the percentage. */
public class Progress {

    private final int progress;
    private final long currentSize;
    private final long totalSize;

    public Progress(int progress, long currentSize, long totalSize) {
        this.progress = progress;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    /** 0..100, or -1 while the total is unknown. */
    public int getProgress() {
        return progress;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public long getTotalSize() {
        return totalSize;
    }
}
