/*
 * Supplies four mipmap resource IDs that the task fragment uses as a slot's icon image when the
 * slot's status is 2. The list is built once by the lazy holder, and its positions must line up
 * with the fragment's four icon views.
 */
package app.task.fragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.zw.youpai.R;

import java.util.List;

public final class OpenedIcons
        extends Lambda<List<Integer>>
        implements Function0<List<Integer>> {
    public static final OpenedIcons INSTANCE = new OpenedIcons();

    public OpenedIcons() {
        super(0);
    }

    @Override
    public List<Integer> invoke() {
        return CollectionsKt.listOf(
                new Integer[]{
                        R.mipmap.ic_activeness30_opened,
                        R.mipmap.ic_activeness60_opened,
                        R.mipmap.ic_activeness90_opened,
                        R.mipmap.ic_activeness120_opened}
        );
    }
}
