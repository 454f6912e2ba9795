/*
 * Orders two possibly null Comparable values with null first; the same reference, including two
 * nulls, gives 0 without calling compareTo.
 */
package app.common.util.compare;

/**
 * Null-safe comparison: null is smaller than any value.
 */
public final class CompareUtils {

    private CompareUtils() {
    }

    public static <T extends Comparable<? super T>> int compareValues(T a, T b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }
}
