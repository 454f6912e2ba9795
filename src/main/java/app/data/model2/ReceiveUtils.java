package app.data.model2;

/**
 * Novice task helpers
 */
public final class ReceiveUtils {

    /**
     * Whether the reward of the group has been received (is_receive == 2).
     */
    public static final boolean isSuccess(@org.jetbrains.annotations.Nullable NewUserTaskGroup group) {
        // Only is_receive == 2 counts; a null group is false.
        return group != null && group.is_receive() == 2;
    }

    public ReceiveUtils() {
        super();
    }
}
