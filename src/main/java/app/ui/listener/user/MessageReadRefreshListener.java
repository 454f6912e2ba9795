/*
 * A pull-to-refresh on the message center asks the presenter to request the message type list
 * again. The refresh layout argument is not used.
 */
package app.ui.listener.user;

import com.android.youzhuan.v2.activity.user.MessageCenterActivity;

public final class MessageReadRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    public final MessageCenterActivity activity;

    public MessageReadRefreshListener(final MessageCenterActivity act) {

        this.activity = act;
    }

    @Override
    public final void onRefresh(final com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        activity.getPresenter().reqMessageTypeList();
    }

}
