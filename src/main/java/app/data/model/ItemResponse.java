/*
 * Wraps one DetailPopupData under data, on top of BaseResponse2. The final class and final
 * accessors keep this shape from being overridden.
 */
package app.data.model;

public final class ItemResponse extends BaseResponse2 {
    private DetailPopupData data;

    public final DetailPopupData getData() {
        return this.data;
    }

    public final void setData(DetailPopupData detailPopupData) {
        this.data = detailPopupData;
    }
}
