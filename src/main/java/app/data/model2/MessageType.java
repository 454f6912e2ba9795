/*
 * Maps message-type strings to integer codes and to display titles. The int constants and typeMap
 * use the same numbering, so getTypeFromStr returns values that match SYSTEM through ASSISTANT.
 * Unknown or null names fall back to 0 and to a generic title. Callers reach it through the
 * INSTANCE singleton because the constructor is private.
 */
package app.data.model2;

import java.util.Map;

/**
 * Message list type
 */
public final class MessageType {
    /** System message */
    public static final int SYSTEM = 0;
    /** Withdrawal assistant */
    public static final int WITHDRAW = 1;
    /** Announcement message */
    public static final int NOTICE = 2;
    /** Assistant message */
    public static final int ASSISTANT = 3;
    public static final MessageType INSTANCE = new MessageType();
    /**
     * Values must stay numerically aligned with the int constants above, because callers may
     * compare the result against them.
     */
    private static final Map<String, Integer> typeMap =
            kotlin.collections.MapsKt.mapOf(
                    new kotlin.Pair<>("system", 0),
                    new kotlin.Pair<>("withdrawal", 1),
                    new kotlin.Pair<>("notice", 2),
                    new kotlin.Pair<>("assistant", 3));
    private static final Map<String, String> titleMap =
            kotlin.collections.MapsKt.mapOf(
                    new kotlin.Pair<>("system", "系统消息"),
                    new kotlin.Pair<>("withdrawal", "提现小助手"),
                    new kotlin.Pair<>("notice", "公告消息"),
                    new kotlin.Pair<>("assistant", "趣玩小助手"));

    public final int getTypeFromStr(@org.jetbrains.annotations.Nullable
    String typeName) {
        // A null name is replaced before the lookup, so the map never receives null and an
        // unmatched name simply yields null.
        Integer type = typeMap.get(typeName == null ? "" :
                typeName);
        if (type == null) {
            // Fallback for null or unrecognised names, equal to SYSTEM.
            type = 0;
        }

        return type;
    }

    @org.jetbrains.annotations.NotNull
    public final String getTypeTitle(
    @org.jetbrains.annotations.Nullable
    String typeName) {
        String title = titleMap.get(
                typeName == null ? "" : typeName);
        if (title == null) {
            // Generic title used when the name has no entry in titleMap.
            title = "消息";
        }

        return title;
    }

    private MessageType() {
        super();
    }
}
