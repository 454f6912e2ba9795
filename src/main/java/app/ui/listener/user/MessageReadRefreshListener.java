package app.ui.listener.user;

import com.android.cyratra.v2.activity.user.MessageCenterActivity;

public final class MessageReadRefreshListener implements OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0oO.o000oOoO {

    public final MessageCenterActivity activity;

    public MessageReadRefreshListener(final MessageCenterActivity act) {

        this.activity = act;
    }

    @Override
    public final void OooO00o(final OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0OO.OooOOO_2 refreshLayout) {
        activity.getPresenter().refresh();
    }

}
