/*
 * Wraps one UserData under data, on top of BaseResponse2; the class and its accessors are final.
 */
package app.data.model;

public final class SettingsResponse extends BaseResponse2 {
    private UserData data;

    public final UserData getData() {
        return this.data;
    }

    public final void setData(UserData userData) {
        this.data = userData;
    }
}
