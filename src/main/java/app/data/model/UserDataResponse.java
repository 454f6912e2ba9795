/*
 * Wraps one NoticeListData under data, on top of BaseResponse2; the class and its accessors are
 * final.
 */
package app.data.model;

public final class UserDataResponse extends BaseResponse2 {
    private NoticeListData data;

    public final NoticeListData getData() {
        return this.data;
    }

    public final void setData(NoticeListData noticeListData) {
        this.data = noticeListData;
    }
}
