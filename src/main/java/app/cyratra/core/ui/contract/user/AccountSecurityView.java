package app.cyratra.core.ui.contract.user;

import app.data.model.UserData;
import app.data.model.UserInfo2;

import ui.base.dialog.DialogView;

/**
 * The account security screen as its presenter sees it: it is given the account settings
 * (bound phone, payment accounts) and the user's identity data.
 */
public interface AccountSecurityView extends DialogView {

    /** The user's data from /v2/user/info (may be null). */
    void onUserData(UserData userData);

    /** The account settings from userSettings.php. */
    void onUserInfo(UserInfo2 result);

    /** Same as onUserInfo(result). */
    default void onUserSettings(UserInfo2 result) {
        onUserInfo(result);
    }

    /** Same as onUserData(userData). */
    default void showInfo(UserData userData) {
        onUserData(userData);
    }
}
