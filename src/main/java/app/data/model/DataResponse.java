package app.data.model;

/**
 * Wrapper whose data member holds the AdCallbacks payload. It is null until set.
 */
public class DataResponse extends BaseResponse2{
    private AdCallbacks data;

    public AdCallbacks getData() {
        return data;
    }

    public void setData(AdCallbacks data) {
        this.data = data;
    }
}
