/*
 * Opens the shortcut guide database at version 1 and creates its prompt_info table, with one row
 * per game id holding a last time and a count. Upgrades change nothing.
 */
package app.shortcut.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

public class ShortcutGuideDbHelper extends SQLiteOpenHelper {

    public ShortcutGuideDbHelper(@Nullable Context context) {
        super(context, "cmgame_shortcut_guide.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS prompt_info(gameId VARCHAR(64) PRIMARY KEY, lastTime TIMESTAMP, count INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
