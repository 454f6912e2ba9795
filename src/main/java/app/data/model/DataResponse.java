package app.data.model;

/**
 * Wrapper whose data member holds the AdConfig payload. It is null until set.
 */
public class DataResponse extends BaseResponse2{
    private AdConfig data;

    public AdConfig getData() {
        return data;
    }

    public void setData(AdConfig data) {
        this.data = data;
    }
}
