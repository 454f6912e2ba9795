/*
 * Wraps one CheckRedPacketResult payload on BaseResponse2; data reads null until set, and the
 * final accessors pass it through unchanged.
 */
package app.data.model;

public final class DataResponse2 extends BaseResponse2 {
    private CheckRedPacketResult data;

    public final CheckRedPacketResult getData() {
        return this.data;
    }

    public final void setData(CheckRedPacketResult checkRedPacketResult) {
        this.data = checkRedPacketResult;
    }
}
