package app.shared.utils.date;

/**
 * Date helpers of the game lists. state is how remaining days are counted: STATE_FROM_MIDNIGHT
 * counts whole days from today's local midnight.
 */
public final class DateUtils {

    public static final int STATE_FROM_MIDNIGHT = 0;

    public static int state = STATE_FROM_MIDNIGHT;

    private DateUtils() {
    }
}
