/*
 * Describes a notice: titles, a subject, an image location, an array of notice lines, a cdkey with
 * its name, and a button given by an int ad id, a target string and a title. It does not extend
 * BaseResponse2; NoticeResponse holds it as its data member. The accessors only store and return
 * values.
 */
package app.data.model;

public class NoticeInfo {
    private int btn_ad_id;
    private String btn_target;
    private String btn_title;
    private String cdkey;
    private String cdkey_name;
    private String image_url;
    private String[] notice_list;
    private String notice_title;
    private String subject;
    private String title;

    /**
     * This is an int, so a notice with no ad id set reads 0 rather than null. Callers cannot tell
     * an unset value apart from an explicit 0.
     */
    public int getBtn_ad_id() {
        return btn_ad_id;
    }

    public String getBtn_target() {
        return btn_target;
    }

    public String getBtn_title() {
        return btn_title;
    }

    public String getCdkey() {
        return cdkey;
    }

    public String getCdkey_name() {
        return cdkey_name;
    }

    public String getImage_url() {
        return image_url;
    }

    /**
     * Returns the stored array directly, so callers share it with this object, and it is null when
     * never set.
     */
    public String[] getNotice_list() {
        return notice_list;
    }

    public String getNotice_title() {
        return notice_title;
    }

    public String getSubject() {
        return subject;
    }

    public String getTitle() {
        return title;
    }

    public void setBtn_ad_id(int btn_ad_id) {
        this.btn_ad_id = btn_ad_id;
    }

    public void setBtn_target(String btn_target) {
        this.btn_target = btn_target;
    }

    public void setBtn_title(String btn_title) {
        this.btn_title = btn_title;
    }

    public void setCdkey(String cdkey) {
        this.cdkey = cdkey;
    }

    public void setCdkey_name(String cdkey_name) {
        this.cdkey_name = cdkey_name;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setNotice_list(String[] notice_list) {
        this.notice_list = notice_list;
    }

    public void setNotice_title(String notice_title) {
        this.notice_title = notice_title;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
