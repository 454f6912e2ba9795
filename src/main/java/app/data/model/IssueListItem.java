/*
 * Plain holder for one row of the feedback list, with a getter and setter per field and no logic
 * of its own. A row's state comes from three separate int flags rather than one combined value, so
 * a page reads each flag on its own.
 */
package app.data.model;

/**
 * One feedback of the user's feedback list: number, subject, state (status 2 = finished,
 * is_undo 1 = withdrawn, urged_status 1 = urged) and times.
 */
public class IssueListItem {
    /**
     * The int id and the string sn are two separate identifiers, and neither is derived from the
     * other here.
     */
    private int id;
    private String sn;
    private String subject;
    private String description;
    /**
     * The int fields stay 0 unless set, so a row missing status, is_undo or urged_status reads as
     * not finished, not withdrawn and not urged.
     */
    private int status;
    /**
     * This is kept apart from status, so a withdrawn row still carries whatever status value it
     * was given.
     */
    private int is_undo;
    private int urged_status;
    private String issue_game_name;
    private String issue_type;
    /**
     * The times stay as strings and nothing here parses them, so each is null until it is set.
     * Parse one before comparing it to another.
     */
    private String submitted_at;
    private String last_processed_at;
    private String finished_at;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_undo() {
        return is_undo;
    }

    public void setIs_undo(int is_undo) {
        this.is_undo = is_undo;
    }

    public int getUrged_status() {
        return urged_status;
    }

    public void setUrged_status(int urged_status) {
        this.urged_status = urged_status;
    }

    public String getIssue_game_name() {
        return issue_game_name;
    }

    public void setIssue_game_name(String issue_game_name) {
        this.issue_game_name = issue_game_name;
    }

    public String getIssue_type() {
        return issue_type;
    }

    public void setIssue_type(String issue_type) {
        this.issue_type = issue_type;
    }

    public String getSubmitted_at() {
        return submitted_at;
    }

    public void setSubmitted_at(String submitted_at) {
        this.submitted_at = submitted_at;
    }

    public String getLast_processed_at() {
        return last_processed_at;
    }

    public void setLast_processed_at(String last_processed_at) {
        this.last_processed_at = last_processed_at;
    }

    public String getFinished_at() {
        return finished_at;
    }

    public void setFinished_at(String finished_at) {
        this.finished_at = finished_at;
    }
}
