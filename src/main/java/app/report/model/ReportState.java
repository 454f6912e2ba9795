package app.report.model;

/** Whether reports are sent: OPEN, or CLOSED (reports are dropped). */
public enum ReportState {
    OPEN,
    CLOSED
}
