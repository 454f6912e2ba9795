package lib.sdk.core;

import com.android.youzhuan.application.YouzhuanApplication;

/**
 * The app user the mini-game module plays for: the user id and login token at the time it was
 * made.
 */
public class UserAccount {
    public final int userId;
    public final String token;

    public UserAccount() {
        this.userId = YouzhuanApplication.userId;
        this.token = YouzhuanApplication.token;
    }
}
