package app.game.misc;

import java.util.Random;

/**
 * Random whole numbers for the game lists (shown player counts, ad odds).
 */
public final class RandomUtils {

    private static final Random RANDOM = new Random();

    private RandomUtils() {
    }

    /** A number from 0 to bound - 1 (0 when bound is not positive). */
    public static int nextInt(int bound) {
        return bound > 0 ? RANDOM.nextInt(bound) : 0;
    }

    /** Same as nextInt(bound). */
    public static int randomInt(int bound) {
        return nextInt(bound);
    }

    /** Same as nextInt(bound). */
    public static int randomUpTo(int bound) {
        return nextInt(bound);
    }

    /** A number from min to max - 1 (min when max is not above min). */
    public static int randomInt(int min, int max) {
        return max > min ? min + RANDOM.nextInt(max - min) : min;
    }

    /** Same as randomInt(min, max). */
    public static int randomBetween(int min, int max) {
        return randomInt(min, max);
    }
}
