/*
 * Wraps one IssueRecord as data on BaseResponse2; it reads null until set.
 */
package app.data.model;

public class IssueRecordResponse extends BaseResponse2{
    private IssueRecord data;

    public IssueRecord getData() {
        return this.data;
    }

    public void setData(IssueRecord data) {
        this.data = data;
    }
}
