/*
 * Static file-system helpers: filtered recursive listing, recursive deletion, and creating
 * directories from possibly blank path strings. deletePath hands directories to deleteDirectory.
 * ensureDirectoryPath turns a string into a File via toNonBlankFile before ensureDirectory, so a
 * null or whitespace-only path yields false instead of an exception.
 */
package app.game.misc;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 此类包含各种文件，目录帮助程序方法。
 * </p>
 */
public final class FileUtils {

    static {
        System.getProperty("line.separator");
    }

    /**
     * <p>
     * 列出给定目录中的符合 FileFilter 的所有文件
     * </p>
     *
     * @param rootDirectory 起始目录
     * @param filter        FileFilter
     * @param recursive     是否递归子目录
     * @return List<File>，目录无效时返回 null
     */
    public static List<File> listFilesFiltered(File rootDirectory, FileFilter filter,
                                               boolean recursive) {
        if (rootDirectory == null || !rootDirectory.exists() || !rootDirectory.isDirectory()) {
            return null;
        }
        // An invalid root gives null, but an empty directory, or a listFiles call that returns
        // null, gives an empty list.
        List<File> files = new ArrayList<File>();
        File[] children = rootDirectory.listFiles();

        if (children == null || children.length == 0) {
            return files;
        }

        for (File child : children) {
            // A directory is tested against the filter like any file, and it is descended into
            // whether or not it was accepted.
            if (filter.accept(child)) {
                files.add(child);
            }
            if (recursive && child.isDirectory()) {
                List<File> subfiles = listFilesFiltered(child, filter, true);
                files.addAll(subfiles);
            }
        }
        return files;
    }

    public static boolean deletePath(File path) {
        if (path == null) {
            return false;
        }
        if (path.isDirectory()) {
            return deleteDirectory(path);
        }
        // A path that does not exist counts as deleted; an existing entry that is neither a file
        // nor a directory returns false.
        return !path.exists() || (path.isFile() && path.delete());
    }

    public static File toNonBlankFile(String path) {
        boolean blank = true;
        if (path != null) {
            for (int i = 0; i < path.length(); i++) {
                if (!Character.isWhitespace(path.charAt(i))) {
                    blank = false;
                    break;
                }
            }
        }
        // Example: null, "" or "  " gives null; " a" gives a File named " a", with the whitespace
        // kept.
        return blank ? null : new File(path);
    }

    public static boolean ensureDirectory(File dir) {
        if (dir == null) {
            return false;
        }
        if (dir.exists()) {
            return dir.isDirectory();
        }
        return dir.mkdirs();
    }

    public static boolean ensureDirectoryPath(String path) {
        File dir = toNonBlankFile(path);
        return ensureDirectory(dir);
    }

    public static boolean deleteDirectory(File dir) {
        // A missing directory counts as deleted. Deletion stops at the first entry that cannot be
        // removed and returns false, leaving the remaining entries in place.
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        File[] subFiles = dir.listFiles();
        // Entries that are neither files nor directories are skipped, so the final dir.delete()
        // then fails on the non-empty directory.
        if (subFiles != null && subFiles.length > 0) {
            for (File subFile : subFiles) {
                if (subFile.isFile()) {
                    if (!subFile.delete()) {
                        return false;
                    }
                } else if (subFile.isDirectory()) {
                    if (!deleteDirectory(subFile)) {
                        return false;
                    }
                }
            }
        }
        return dir.delete();
    }

}
