/*
 * Logger whose methods all ignore their arguments, so defaultInstance discards every message;
 * subclasses such as CmgameLogger override them to produce output.
 */
package app.cmgame.sdk.logging.local;

public class BaseLogger {
    public static BaseLogger defaultInstance = new BaseLogger();

    public void debug(String tag, String message) {
    }

    public void info(String tag, String message) {
    }

    public void errorWithThrowable(String tag, String message, Throwable e) {
    }

    public void infoWithThrowable(String tag, String message, Throwable e) {
    }

    public void error(String tag, String message) {
    }

    public void warn(String tag, String message) {
    }
}
