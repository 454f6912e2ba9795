/*
 * Background task that checks whether the request's game already has a prompt_info row. It then
 * fills the request's hasPrompted and isPinnable fields, so those fields should only be read after
 * this task has run.
 */
package app.shortcut.game;

import app.cyratra.utils.FenroNiaUtils;
import app.cmgame.sdk.logging.local.BaseLogger;
import app.game.sdk.misc.NamedTask;
import app.shortcut.model.ShortcutRecord;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ShortcutPromptQuery extends NamedTask {
    public final ShortcutRequest request;

    public ShortcutPromptQuery(ShortcutRequest request, String tag) {
        super(tag);
        this.request = request;
    }

    @Override
    public void run() {
        ShortcutRequest req = request;
        ShortcutDatabase database = ShortcutDatabase.FACTORY.get();
        String gameId = req.gameId;
        SQLiteOpenHelper helper = database.dbHelper;
        String[] columns = new String[]{"gameId", "lastTime", "count"};
        ShortcutRecord record = null;
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = helper.getReadableDatabase();
            // gameId is passed as a bound selection argument, and only the first matching row is
            // read.
            cursor = db.query("prompt_info", columns, "gameId=?", new String[]{gameId}, null, null, null);
            if (cursor.moveToFirst()) {
                record = new ShortcutRecord();
                record.gameId = cursor.getString(cursor.getColumnIndex("gameId"));
                record.lastTime = cursor.getLong(cursor.getColumnIndex("lastTime"));
                record.count = cursor.getInt(cursor.getColumnIndex("count"));
            }
        } catch (Exception e) {
            // On any error, record stays null, so hasPrompted ends up false.
            BaseLogger.defaultInstance.errorWithThrowable("GameShortcutSQLite", "queryWithGameId 异常", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                // The database is closed after each query; the next task opens it again through
                // the shared helper.
                db.close();
            }
        }
        req.hasPrompted = null != record;
        Activity activity = req.activity;
        // Pinnable only when an activity is present and it passes the required-permission check.
        req.isPinnable = activity != null
                && FenroNiaUtils.hasRequiredPermissions(activity);
    }
}
