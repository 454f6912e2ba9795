package app.util.lifecycle;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared thread pools by type: -1 single thread, -2 cached, -4 IO (2 x cores + 1 threads),
 * -8 CPU (cores + 1 threads); a positive type is a fixed pool of that many threads.
 */
public final class ThreadPool {

    private static final Map<Integer, ExecutorService> POOLS = new HashMap<>();

    private ThreadPool() {
    }

    public static synchronized ExecutorService getPool(int type) {
        ExecutorService pool = POOLS.get(type);
        if (pool == null) {
            int cores = Runtime.getRuntime().availableProcessors();
            switch (type) {
                case -1:
                    pool = Executors.newSingleThreadExecutor();
                    break;
                case -2:
                    pool = Executors.newCachedThreadPool();
                    break;
                case -4:
                    pool = Executors.newFixedThreadPool(2 * cores + 1);
                    break;
                case -8:
                    pool = Executors.newFixedThreadPool(cores + 1);
                    break;
                default:
                    pool = Executors.newFixedThreadPool(Math.max(1, type));
                    break;
            }
            POOLS.put(type, pool);
        }
        return pool;
    }
}
