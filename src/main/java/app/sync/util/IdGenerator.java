package app.sync.util;

import java.util.UUID;

/**
 * Ids of the event report.
 */
public final class IdGenerator {

    private IdGenerator() {
    }

    /** A new random session id (32 hex digits). */
    public static String newSessionId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
