/*
 * Background task that records that a game's shortcut prompt was shown, storing the current time
 * as lastTime in prompt_info.
 */
package app.shortcut.game;

import app.cmgame.sdk.logging.local.BaseLogger;
import app.game.sdk.misc.NamedTask;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public class ShortcutPromptWriter extends NamedTask {
    public final ShortcutRequest request;

    public ShortcutPromptWriter(ShortcutRequest request, String tag) {
        super(tag);
        this.request = request;
    }

    @Override
    public void run() {
        ShortcutDatabase database = ShortcutDatabase.FACTORY.get();
        String gameId = request.gameId;
        long currentTime = System.currentTimeMillis();
        // This is opened outside the try, so a failure to open propagates instead of being logged.
        SQLiteDatabase db = database.dbHelper.getReadableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("gameId", gameId);
            values.put("lastTime", currentTime);
            values.put("count", 1);
            // replace deletes a conflicting row before inserting. If gameId is unique, a repeat
            // prompt resets count to 1 and refreshes lastTime.
            db.replace("prompt_info", null, values);
        } catch (Exception e) {
            BaseLogger.defaultInstance.error("GameShortcutSQLite", "insert异常：" + e);
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }
}
