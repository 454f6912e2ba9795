package app.game.task.adapter;

import app.common.util.compare.CompareUtils;
import app.data.model2.TaskStep;

import java.util.Comparator;

/**
 * Orders steps limited to a member type before unrestricted ones.
 */
public final class AllowedTypeComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // The arguments are swapped, so a restricted step (true) sorts before an unrestricted one
        // (false). Two steps in the same group compare equal.
        return CompareUtils.compareValues(((TaskStep) second).getAllowed_member_type() != 0, ((TaskStep) first).getAllowed_member_type() != 0);
    }
}
