/*
 * Makes a directory path end with the platform separator, so a file name can be appended directly.
 */
package app.game.misc;

import java.io.File;
import java.util.ArrayList;

import app.util.StringUtils;

/**
 * 此类包含各种 File 和 URI 帮助程序方法。
 */
public class PathUtils {

    static {
        new ArrayList<>();
    }

    /**
     * 为目录路径补上结尾的分隔符，路径为空时返回分隔符本身
     */
    public static String withTrailingSeparator(String dir) {
        String d = dir;
        // Example with "/" as separator: null or "" gives "/", "a/b" gives "a/b/", and "a/b/" is
        // returned unchanged.
        if (d == null || d.length() <= 0) {
            return File.separator;
        }
        if (d.charAt(d.length() - 1) != File.separatorChar) {
            d = StringUtils.newBuilder(d).append(File.separatorChar).toString();
        }

        return d;
    }

}
