/*
 * Wraps one MeiqiaClient payload on BaseResponse2; its final accessors pass it through unchanged.
 */
package app.data.model;

public final class ConfigDataResponse extends BaseResponse2 {
    private MeiqiaClient data;

    public final MeiqiaClient getData() {
        return this.data;
    }

    public final void setData(MeiqiaClient meiqiaClient) {
        this.data = meiqiaClient;
    }
}
