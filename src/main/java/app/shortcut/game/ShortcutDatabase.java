/*
 * Lazily created singleton that owns the SQLite helper for shortcut prompt records, built from the
 * context in AdConfigHolder; the prompt query and writer tasks share it.
 */
package app.shortcut.game;

import app.game.misc.AdConfigHolder;
import app.game.sdk.misc.SingletonFactory;
import app.shortcut.db.ShortcutGuideDbHelper;

public class ShortcutDatabase {
    public static final SingletonFactory<ShortcutDatabase> FACTORY = new SingletonFactory<ShortcutDatabase>() {
        @Override
        public ShortcutDatabase create() {
            return new ShortcutDatabase();
        }
    };
    public final ShortcutGuideDbHelper dbHelper = new ShortcutGuideDbHelper(AdConfigHolder.getContext());
}
