/*
 * Wraps one HomeConfig under data, on top of BaseResponse2; unlike several sibling wrappers, this
 * class is not final.
 */
package app.data.model;

public class ResultResponse extends BaseResponse2 {
    private HomeConfig data;

    public HomeConfig getData() {
        return this.data;
    }

    public void setData(HomeConfig homeConfig) {
        this.data = homeConfig;
    }
}
