/*
 * Holds a support issue as a Serializable bean: identifiers and text, timestamps kept as strings,
 * device and contact details, typed info objects, and a Feedback progress list. It also carries an
 * IssueListItem list with next_page and total, so one instance can hold either a single record or
 * a page of entries, and which fields are filled depends on who builds it. Accessors store and
 * return values as given, lists by reference with no copying. Two fields, is_undo and
 * urged_status, have getters but no setters.
 */
package app.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class shape; adding or removing a field changes it, and instances serialized before the change
 * can no longer be read.
 */
public class IssueRecord implements Serializable {
    private String description;
    /**
     * finished_at, last_processed_at, plan_end_time and submitted_at are plain strings, so
     * ordering or date math on them needs parsing first.
     */
    private String finished_at;
    private String how_to_printscreen;
    /**
     * id, issue_game_id and technicist_id are int while user_id is long; a value above 2147483647
     * fits user_id but none of these.
     */
    private int id;
    /**
     * Int flag fields such as this one and is_undo read 0 when never set.
     */
    private int is_need_user_attach;
    /**
     * Has a getter but no setter, so accessor-based code can only read it; it stays 0 unless
     * assigned another way, as with urged_status.
     */
    private int is_undo;
    /**
     * Serializing an instance also serializes the referenced info objects, list elements and
     * progress entries, and throws NotSerializableException if any of them is not Serializable.
     */
    private IssueDataTypeInfo issue_data_type_info;
    /**
     * A list of strings kept apart from the single issue_data_type_info object; the two are set
     * independently, so nothing here keeps them consistent.
     */
    private List<String> issue_data_types;
    private int issue_game_id;
    private String issue_game_name;
    /**
     * issue_game_type and issue_type each have a string form and an info object stored
     * independently; updating one leaves its partner unchanged.
     */
    private String issue_game_type;
    private IssueGameTypeInfo issue_game_type_info;
    private String issue_type;
    private IssueTypeInfo issue_type_info;
    private IssueWithdrawalTypeInfo issue_withdrawal_type_info;
    private String last_processed_at;
    /**
     * Paging fields: list holds the entries, while next_page and total are ints that read 0 when
     * unset, so 0 cannot tell an absent value from a real zero.
     */
    private List<IssueListItem> list;
    private int next_page;
    private String operator_id;
    private String plan_end_time;
    /**
     * Progress entries as Feedback objects, returned by reference; adding to the returned list
     * changes this record.
     */
    private List<Feedback> progress;
    private String sn;
    /**
     * An int code that reads 0 if never set, the same value a real status of 0 would give.
     */
    private int status;
    private String subject;
    private String submitted_at;
    private int technicist_id;
    private int total;
    private int urged_status;
    private String user_contact;
    /**
     * Device and contact details are stored as given strings, with no checks on format or length.
     */
    private String user_device_imei1;
    private String user_device_imei2;
    private String user_device_system;
    private String user_device_tag;
    private long user_id;
    private String user_reply_status;

    public String getDescription() {
        return this.description;
    }

    public String getFinished_at() {
        return this.finished_at;
    }

    public String getHow_to_printscreen() {
        return this.how_to_printscreen;
    }

    public int getId() {
        return this.id;
    }

    public int getIs_need_user_attach() {
        return this.is_need_user_attach;
    }

    public int getIs_undo() {
        return this.is_undo;
    }

    public IssueDataTypeInfo getIssue_data_type_info() {
        return this.issue_data_type_info;
    }

    public List<String> getIssue_data_types() {
        return this.issue_data_types;
    }

    public int getIssue_game_id() {
        return this.issue_game_id;
    }

    public String getIssue_game_name() {
        return this.issue_game_name;
    }

    public String getIssue_game_type() {
        return this.issue_game_type;
    }

    public IssueGameTypeInfo getIssue_game_type_info() {
        return this.issue_game_type_info;
    }

    public String getIssue_type() {
        return this.issue_type;
    }

    public IssueTypeInfo getIssue_type_info() {
        return this.issue_type_info;
    }

    public IssueWithdrawalTypeInfo getIssue_withdrawal_type_info() {
        return this.issue_withdrawal_type_info;
    }

    public String getLast_processed_at() {
        return this.last_processed_at;
    }

    public List<IssueListItem> getList() {
        return this.list;
    }

    public int getNext_page() {
        return this.next_page;
    }

    public String getOperator_id() {
        return this.operator_id;
    }

    public String getPlan_end_time() {
        return this.plan_end_time;
    }

    public List<Feedback> getProgress() {
        return this.progress;
    }

    public String getSn() {
        return this.sn;
    }

    public int getStatus() {
        return this.status;
    }

    public String getSubject() {
        return this.subject;
    }

    public String getSubmitted_at() {
        return this.submitted_at;
    }

    public int getTechnicist_id() {
        return this.technicist_id;
    }

    public int getTotal() {
        return this.total;
    }

    public int getUrged_status() {
        return this.urged_status;
    }

    public String getUser_contact() {
        return this.user_contact;
    }

    public String getUser_device_imei1() {
        return this.user_device_imei1;
    }

    public String getUser_device_imei2() {
        return this.user_device_imei2;
    }

    public String getUser_device_system() {
        return this.user_device_system;
    }

    public String getUser_device_tag() {
        return this.user_device_tag;
    }

    public long getUser_id() {
        return this.user_id;
    }

    public String getUser_reply_status() {
        return this.user_reply_status;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFinished_at(String finished_at) {
        this.finished_at = finished_at;
    }

    public void setHow_to_printscreen(String how_to_printscreen) {
        this.how_to_printscreen = how_to_printscreen;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_need_user_attach(int is_need_user_attach) {
        this.is_need_user_attach = is_need_user_attach;
    }

    public void setIssue_data_type_info(IssueDataTypeInfo issue_data_type_info) {
        this.issue_data_type_info = issue_data_type_info;
    }

    public void setIssue_data_types(List<String> issue_data_types) {
        this.issue_data_types = issue_data_types;
    }

    public void setIssue_game_id(int issue_game_id) {
        this.issue_game_id = issue_game_id;
    }

    public void setIssue_game_name(String issue_game_name) {
        this.issue_game_name = issue_game_name;
    }

    public void setIssue_game_type(String issue_game_type) {
        this.issue_game_type = issue_game_type;
    }

    public void setIssue_game_type_info(IssueGameTypeInfo issue_game_type_info) {
        this.issue_game_type_info = issue_game_type_info;
    }

    public void setIssue_type(String issue_type) {
        this.issue_type = issue_type;
    }

    public void setIssue_type_info(IssueTypeInfo issue_type_info) {
        this.issue_type_info = issue_type_info;
    }

    public void setIssue_withdrawal_type_info(IssueWithdrawalTypeInfo issue_withdrawal_type_info) {
        this.issue_withdrawal_type_info = issue_withdrawal_type_info;
    }

    public void setLast_processed_at(String last_processed_at) {
        this.last_processed_at = last_processed_at;
    }

    public void setList(List<IssueListItem> list) {
        this.list = list;
    }

    public void setNext_page(int next_page) {
        this.next_page = next_page;
    }

    public void setOperator_id(String operator_id) {
        this.operator_id = operator_id;
    }

    public void setPlan_end_time(String plan_end_time) {
        this.plan_end_time = plan_end_time;
    }

    public void setProgress(List<Feedback> progress) {
        this.progress = progress;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubmitted_at(String submitted_at) {
        this.submitted_at = submitted_at;
    }

    public void setTechnicist_id(int technicist_id) {
        this.technicist_id = technicist_id;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUser_contact(String user_contact) {
        this.user_contact = user_contact;
    }

    public void setUser_device_imei1(String user_device_imei1) {
        this.user_device_imei1 = user_device_imei1;
    }

    public void setUser_device_imei2(String user_device_imei2) {
        this.user_device_imei2 = user_device_imei2;
    }

    public void setUser_device_system(String user_device_system) {
        this.user_device_system = user_device_system;
    }

    public void setUser_device_tag(String user_device_tag) {
        this.user_device_tag = user_device_tag;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setUser_reply_status(String user_reply_status) {
        this.user_reply_status = user_reply_status;
    }
}
