package com.cmcm.cmgame.report;

import java.util.List;

/** Reports that a game was started from a list, and where it sat. */
public class PlayReporter {
    public static final int ACTION_PLAY = 3;

    public static final class Holder {
        public static final PlayReporter INSTANCE = new PlayReporter();
    }

    /** Where the started game sat: page, tab, list version, row and position in the row. */
    public static class SourceInfo extends GameItemReport.ReportData {
        public SourceInfo(String page, String tab, String version, int row, int position) {
            super(page, tab, version, row, position);
        }
    }

    public void reportPlay(String gameId, String keyword, List<String> typeTags, String page, String tab, String version, int row, int position) {
        GameItemReport.report(ACTION_PLAY, gameId, keyword, typeTags, page, tab, version, row, position);
    }
}
