/*
 * Supplies four drawable resource IDs that the fragment uses as a slot's icon for statuses 0 and
 * 1. Between those two statuses the fragment toggles only the view's selected flag, and list
 * positions must match the four icon views.
 */
package app.task.fragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.zw.youpai.R;

import java.util.List;

public final class SelectorIcons
        extends Lambda<List<Integer>>
        implements Function0<List<Integer>> {

    public static final SelectorIcons INSTANCE = new SelectorIcons();

    public SelectorIcons() {
        super(0);
    }

    @Override
    public List<Integer> invoke() {
        return CollectionsKt.listOf(
                new Integer[]{
                        R.drawable.selector_activeness_30,
                        R.drawable.selector_activeness_60,
                        R.drawable.selector_activeness_90,
                        R.drawable.selector_activeness_120}
        );
    }
}
