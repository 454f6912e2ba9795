package com.cmcm.cmgame.report;

/** Report data carried along when a game is launched. */
public class GameReport {

    /** Where the launched game came from. */
    public static class Info extends GameItemReport.ReportData {
        public Info(String page, String tab, String version, int row, int position) {
            super(page, tab, version, row, position);
        }
    }
}
