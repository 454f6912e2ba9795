/*
 * Static defaults for the file logger, which TraceLogger passes into FileTracerConfig.
 * FileTracer.openWriters also reads appLogDirectory and creates it beneath external storage if it
 * is absent.
 */
package sdk.log.file;

import app.util.StringUtils;
import sdk.open.common.env.AppEnv;

import java.io.File;

public class TracerConfig {

    /**
     * Log 输出目录 ( 相对路径 )
     */
    public static String logDirectory;

    static {
        // Builds a relative path of five nested directories ending in a separator, which
        // TraceLogger resolves against external storage or the app's files directory.
        StringBuilder builder = StringUtils.newBuilder("Tencent");
        StringUtils.appendPath(builder, File.separator, "msflogs", File.separator, "com");
        StringUtils.appendPath(builder, File.separator, "tencent", File.separator, "mobileqq");
        logDirectory = builder.append(File.separator).toString();
    }

    /**
     * 后缀名
     */
    public static String logSuffix = ".log";

    /**
     * 存储剩余空间超过此值时使用外部存储
     */
    public static long maxLogFileSize = 8L * 1024 * 1024;

    public static int maxBufferSize = 256 * 1024;

    /**
     * Char buffer size, 写文件时, 用来拷贝数据
     */
    public static int charBufferSize = 1024;

    public static int flushIntervalMillis = 10 * 1000;

    public static int rollingHours = 24;

    /**
     * 604800000 milliseconds, which is 7 days.
     */
    public static long logRetentionMillis = 604800000;

    /**
     * app-specific storage - 相对路径
     */
    public static String appLogDirectory = StringUtils.joinPath(new StringBuilder(), AppEnv.dirName, File.separator, "logs");
}
