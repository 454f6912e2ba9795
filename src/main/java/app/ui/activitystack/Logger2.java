/*
 * Static logging shortcuts that pass their arguments and a level number to LogPrinter, plus a Gson
 * helper that parses JSON into a given class.
 */
package app.ui.activitystack;

public final class Logger2 {
    public static final void logDebug(Object... contents) {
        // The whole varargs array is wrapped as a single element, so print receives one argument
        // holding all the contents.
        Object[] args = {contents};
        LogPrinter.Companion.ensureInit();
        LogPrinter.print(3, "", args);
    }

    public static final void logInfo(Object... contents) {
        Object[] args = {contents};
        LogPrinter.Companion.ensureInit();
        LogPrinter.print(4, "", args);
    }

    public static final void logError(Object... contents) {
        Object[] args = {contents};
        LogPrinter.Companion.ensureInit();
        LogPrinter.print(6, "", args);
    }

    /**
     * Unlike the other methods, this one skips ensureInit, so it relies on an earlier call having
     * set the printer up.
     */
    public static final void logWithTag(String tag, Object... contents) {
        LogPrinter.print(4, tag, new Object[]{contents});
    }

    public static <C> C fromJson(String jsonString, Class<C> clazz) {
        Object result = new com.google.gson.Gson().fromJson(jsonString, clazz);
        // Primitives.wrap turns a class like int.class into Integer.class, so the cast works for
        // primitive targets and a null result passes through.
        return com.google.gson.internal.Primitives.wrap(clazz).cast(result);
    }
}
