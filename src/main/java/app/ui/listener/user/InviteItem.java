/*
 * Holds a UserInfoActivity reference; the class has no behaviour of its own.
 */
package app.ui.listener.user;

import com.android.youzhuan.v2.activity.user.UserInfoActivity;

public final class InviteItem {
    public final UserInfoActivity activity;

    public InviteItem(UserInfoActivity activity) {
        this.activity = activity;
    }
}
