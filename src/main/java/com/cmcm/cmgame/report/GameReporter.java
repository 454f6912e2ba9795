package com.cmcm.cmgame.report;

/** Report data carried along when a paid game is launched. */
public class GameReporter {

    /** Where the launched paid game came from, reported once it starts. */
    public static class ReportCallback extends GameItemReport.ReportData {
        public ReportCallback(String page, String tab, String version, int row, int position) {
            super(page, tab, version, row, position);
        }
    }
}
