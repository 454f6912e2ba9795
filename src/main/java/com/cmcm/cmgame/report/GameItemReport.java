/*
 * Builds and sends the gamemoneysdk_game_item event for a list's game items. reportShow and
 * reportClick fix the action code and hand everything to the static report(), which PlayReporter
 * also calls with its code 3. All three actions therefore share one event name and one field
 * layout. The instance is reached through Holder.INSTANCE.
 */
package com.cmcm.cmgame.report;

import java.util.List;

import app.stats.EventRecord;

/** Reports how game items of the lists are shown and clicked (and where they sit). */
public class GameItemReport {
    /**
     * Codes sent as the action value: 1 for show and 2 for click. PlayReporter adds 3 for play, so
     * a new code must not reuse these.
     */
    public static final int ACTION_SHOW = 1;
    public static final int ACTION_CLICK = 2;

    /**
     * Lazy holder: the JVM creates INSTANCE once, thread-safely, when Holder is first used.
     */
    public static final class Holder {
        public static final GameItemReport INSTANCE = new GameItemReport();
    }

    /** Where a game item sits: page, tab, list version, row and position in the row. */
    public static class ReportData {
        public final String page;
        public final String tab;
        public final String version;
        public final int row;
        public final int position;

        public ReportData(String page, String tab, String version, int row, int position) {
            this.page = page;
            this.tab = tab;
            this.version = version;
            this.row = row;
            this.position = position;
        }
    }

    public void reportShow(String gameId, String keyword, List<String> typeTags, String page, String tab, String version, int row, int position) {
        report(ACTION_SHOW, gameId, keyword, typeTags, page, tab, version, row, position);
    }

    public void reportClick(String gameId, String keyword, List<String> typeTags, String page, String tab, String version, int row, int position) {
        report(ACTION_CLICK, gameId, keyword, typeTags, page, tab, version, row, position);
    }

    /**
     * Static so that other reporters can send the same event with their own action code.
     */
    public static void report(int action, String gameId, String keyword, List<String> typeTags, String page, String tab, String version, int row, int position) {
        EventRecord event = new EventRecord("gamemoneysdk_game_item");
        // The int fields go straight into values as decimal strings (row 2 becomes "2"), while the
        // strings go through putValue.
        event.values.put("action", String.valueOf(action));
        event.putValue("gameid", gameId);
        event.putValue("keyword", keyword);
        // Tags are joined with commas, so [puzzle, casual] becomes "puzzle,casual". A null list
        // and an empty list both give "".
        event.putValue("game_type", typeTags == null ? "" : String.join(",", typeTags));
        event.putValue("page", page);
        event.putValue("tab", tab);
        event.putValue("version", version);
        event.values.put("row", String.valueOf(row));
        event.values.put("position", String.valueOf(position));
        event.send();
    }
}
