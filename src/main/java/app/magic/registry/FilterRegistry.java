package app.magic.registry;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.magic.filter.FilterContext;
import app.magic.filter.PopFilter;
import app.stats.GameUtils;
import common.base.util.TextUtil;

/**
 * The popup filters run before a popup is shown. A popup is shown at most once a day: the last
 * time it was shown is stored under "<section key>_dialog_show_last".
 */
public final class FilterRegistry {

    /** Holds back a popup already shown today. */
    public static final PopFilter ONCE_A_DAY = context -> {
        if (context.item == null) {
            return true;
        }
        String key = TextUtil.getSectionDialogKey(context.item.getPopups_id()) + "_dialog_show_last";
        long last = GameUtils.getLong(key, 0L);
        if (last <= 0L) {
            return false;
        }
        Calendar shown = Calendar.getInstance();
        shown.setTimeInMillis(last);
        Calendar now = Calendar.getInstance();
        return shown.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && shown.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    };

    public static final List<PopFilter> filters = Collections.singletonList(ONCE_A_DAY);

    private FilterRegistry() {
    }
}
