package app.support;

/**
 * Keys built from a section prefix, and the builders of log lines.
 */
public final class SectionKeys {

    private SectionKeys() {
    }

    /** prefix + id, e.g. ("section_common_sdk_dialog_", "12") gives "section_common_sdk_dialog_12". */
    public static String prefixed(String prefix, String id) {
        return prefix + id;
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }
}
