/*
 * Wraps a LoginResult2 payload alongside a separate int userID, on top of BaseResponse2. Nothing
 * here copies between userID and the payload's user_id, so the two can differ.
 */
package app.data.model;

public class LoginResponse extends BaseResponse2{
    private LoginResult2 data;
    private int userID;

    public LoginResult2 getData() {
        return data;
    }

    public int getUserID() {
        return userID;
    }

    public void setData(LoginResult2 data) {
        this.data = data;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }
}
