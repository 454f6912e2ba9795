/*
 * Chooses and shows at most one popup for a scene. PopConfigLoadCallback swaps new maps in under
 * the lock. showMagicDialog copies the scene's popups out under that lock and runs each through
 * the registered filters in order. The first item that no filter rejects is posted for display,
 * and its show count and last show time are saved.
 */
package app.magic;

import app.game.misc.AdConfigHolder;
import app.game.misc.MainThreadPoster;
import app.game.sdk.misc.SingletonFactory;
import app.log.core.logging;
import app.magic.filter.FilterContext;
import app.magic.filter.PopFilter;
import app.magic.registry.FilterRegistry;
import app.stats.GameUtils;
import common.base.util.TextUtil;

import android.app.Activity;

import com.cmcm.cmgame.magicdialog.bean.PopItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MagicDialogManager {

    public static final String POPUP_LIST_URL = AdConfigHolder.getBaseUrl() + "/operate/yunying/popups/list";

    /**
     * Maps popup id to popup. PopConfigLoadCallback replaces the whole map rather than editing it,
     * and sceneToPopIds is replaced in the same locked step.
     */
    public volatile Map<String, PopItemBean> popItems = new HashMap<>();
    public volatile Map<String, List<String>> sceneToPopIds = new HashMap<>();
    /**
     * Guards reading and swapping both maps together, so a scene's id list and the popups it names
     * always come from the same load.
     */
    public final Byte[] lock = new Byte[0];

    public static final SingletonFactory<MagicDialogManager> FACTORY = new SingletonFactory<MagicDialogManager>() {
        @Override
        public MagicDialogManager create() {
            return new MagicDialogManager();
        }
    };

    public MagicDialogManager() {}

    public static MagicDialogManager getInstance() {
        return FACTORY.get();
    }

    public interface MagicDialogCallback<T> {
    }

    public void showMagicDialog(Activity activity, String sceneId) {
        logging.instance.info("MagicDialogManager", "showMagicDialog popId: " + sceneId);
        ArrayList<PopItemBean> items = new ArrayList<>();
        // Only the copy is made under the lock, so filtering and posting run without holding it.
        synchronized (lock) {
            if (popItems != null && sceneToPopIds != null) {
                List<String> popIds = sceneToPopIds.get(sceneId);
                if (popIds != null) {
                    // Keeps the scene's order and skips any id that has no popup in popItems.
                    for(String popId : popIds) {
                        PopItemBean popItem = popItems.get(popId);
                        if (popItem != null) {
                            items.add(popItem);
                        }
                    }
                }
            }
        }

        for(PopItemBean item : items) {
            // Reuse a pooled filter context when one is available
            FilterContext.Entry filterContext;
            synchronized (FilterContext.Entry.lock) {
                filterContext = FilterContext.Entry.pool.acquire();
            }
            if (filterContext == null) {
                filterContext = new FilterContext.Entry();
            }
            filterContext.item = item;
            boolean filtered = false;
            // A filter that returns true rejects the item. The first rejection ends the loop, and
            // the next item is tried.
            for (PopFilter filter : FilterRegistry.filters) {
                if (filter.accept(filterContext)) {
                    filtered = true;
                    break;
                }
            }
            // The item is cleared before the entry goes back to the pool, so pooled entries hold
            // no popup.
            filterContext.item = null;
            synchronized (FilterContext.Entry.lock) {
                FilterContext.Entry.pool.release(filterContext);
            }

            // The first item that passes ends the method. If the activity is null, destroyed or
            // finishing, nothing is shown and no later item is tried.
            if (!filtered) {
                boolean activityAvailable = activity != null && !activity.isDestroyed() && !activity.isFinishing();
                if (activityAvailable) {
                    MainThreadPoster.post(new MagicDialogShowTask(this, activity, item));
                    String popupsId = item.getPopups_id();
                    // Both keys are built from the same popup id. For example, a stored count of 2
                    // becomes 3, and the last show time becomes the current time in milliseconds.
                    String prefsKeyCount = TextUtil.getSectionDialogKey(popupsId) + "_dialog_show_count";
                    GameUtils.putInt(prefsKeyCount, GameUtils.getInt(prefsKeyCount, 0) + 1);
                    GameUtils.putLong(TextUtil.getSectionDialogKey(popupsId) + "_dialog_show_last", System.currentTimeMillis());
                }
                return;
            }
        }
    }
}
