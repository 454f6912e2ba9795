/*
 * Wraps one GameFeedbackData under data, on top of BaseResponse2; the class and both accessors are
 * final.
 */
package app.data.model;

public final class OrderResponse extends BaseResponse2 {
    private GameFeedbackData data;

    public final GameFeedbackData getData() {
        return this.data;
    }

    public final void setData(GameFeedbackData gameFeedbackData) {
        this.data = gameFeedbackData;
    }
}
