/*
 * Deletes the files in a directory whose names end with a given suffix, doing the work on IO
 * threads. cleanDirectory lists the directory and hands the listing to a CleanTask. When
 * sub-directories are included, each non-empty sub-directory gets its own task, so the work fans
 * out into independent tasks. Because every task runs the same callback on success, the callback
 * can run more than once.
 */
package app.ui.activitystack;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.io.File;

public final class FileCleaner {
    public static final FileCleaner INSTANCE = new FileCleaner();

    public final void cleanDirectory(String dirPath, String suffix, Function0<Unit> action, boolean cleanSubDirs) {
        File f = new File(dirPath);
        // A missing path or a plain file is ignored, and the callback is not run.
        if (!f.exists() || !f.isDirectory()) return;
        File[] files = f.listFiles();
        boolean isEmpty = files == null || files.length == 0;
        if (isEmpty) return;
        // An empty or unreadable directory returns before any task is made, so the callback is not
        // run in that case either.
        CleanTask cleanTask = new CleanTask(files, suffix, cleanSubDirs, action);
        com.blankj.utilcode.util.ThreadUtils.executeByIo(cleanTask);
    }

    /**
     * Cleans one directory listing, then invokes the callback (if any) on the main thread. Child
     * tasks are handed the same callback, which each invokes when its own listing is cleaned.
     */
    public static final class CleanTask extends BaseTask {
        public final File[] cleanFiles;
        public final String suffixMatch;
        public final boolean deleteSubDirs;
        public final Function0<Unit> callback;

        public CleanTask(File[] cleanFiles, String suffixMatch, boolean deleteSubDir, Function0<Unit> callback) {
            this.cleanFiles = cleanFiles;
            this.suffixMatch = suffixMatch;
            this.deleteSubDirs = deleteSubDir;
            this.callback = callback;
        }

        @Override
        public Object doInBackground() {
            File[] entries = this.cleanFiles;
            int length = entries.length;
            int i = 0;
            while (i < length) {
                File file = entries[i];
                i++;
                if (file.isFile()) {
                    String name = file.getName();
                    // The match is case-sensitive, so with suffix ".log", "a.log" is deleted and
                    // "a.LOG" is kept.
                    if (kotlin.text.StringsKt.endsWith(name, this.suffixMatch, false)) {
                        file.delete();
                        Logger2.logInfo("file deleted: " + file.getAbsolutePath());
                        // A deleted file needs no directory check, so the loop moves on to the
                        // next entry.
                        continue;
                    }
                }
                // Files that do not match the suffix are skipped, as are directories when
                // deleteSubDirs is false.
                if (file.isDirectory() && this.deleteSubDirs) {
                    // Same as cleanDirectory for the sub directory: schedule a new task for its entries
                    String dirPath = file.getAbsolutePath();
                    String suffix = this.suffixMatch;
                    Function0<Unit> action = this.callback;
                    boolean clean = this.deleteSubDirs;
                    File f = new File(dirPath);
                    // An empty sub-directory gets no task, so it adds no extra callback run.
                    if (f.exists() && f.isDirectory()) {
                        File[] files = f.listFiles();
                        boolean isEmpty = files == null || files.length == 0;
                        if (!isEmpty) {
                            CleanTask cleanTask = new CleanTask(files, suffix, clean, action);
                            com.blankj.utilcode.util.ThreadUtils.executeByIo(cleanTask);
                        }
                    }
                    Logger2.logInfo("file deleted: " + file.getAbsolutePath());
                }
            }
            // The result is ignored, because onSuccess only runs the callback.
            return null;
        }

        @Override
        public void onSuccess(Object data) {
            if (this.callback != null) {
                this.callback.invoke();
            }
        }
    }
}
