/*
 * Adds a NoticeInfo data member to BaseResponse2; it stays null until setData runs.
 */
package app.data.model;

public class NoticeResponse extends BaseResponse2{
    private NoticeInfo data;

    public NoticeInfo getData() {
        return data;
    }

    public void setData(NoticeInfo data) {
        this.data = data;
    }
}
