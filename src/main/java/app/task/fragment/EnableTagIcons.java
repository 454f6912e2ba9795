/*
 * Supplies four mipmap resource IDs through a lazy holder. The task fragment puts one on a slot's
 * mask image when that slot's status is 1. Positions 0 to 3 follow the fragment's slot order, from
 * the 30 slot to the 120 slot.
 */
package app.task.fragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.zw.youpai.R;

import java.util.List;

public final class EnableTagIcons
        extends Lambda<List<Integer>>
        implements Function0<List<Integer>> {

    public static final EnableTagIcons INSTANCE = new EnableTagIcons();

    public EnableTagIcons() {
        super(0);
    }

    @Override
    public List<Integer> invoke() {
        return CollectionsKt.listOf(
                new Integer[]{
                        R.mipmap.ic_activeness30_enable_tag,
                        R.mipmap.ic_activeness60_enable_tag,
                        R.mipmap.ic_activeness90_enable_tag,
                        R.mipmap.ic_activeness120_enable_tag}
        );
    }
}
