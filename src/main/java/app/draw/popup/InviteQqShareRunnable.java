package app.draw.popup;

import android.os.Bundle;

/**
 * Hands the QQ share bundle to the fragment's QQ handle; the outcome goes to the fragment's share
 * listener.
 */
public class InviteQqShareRunnable implements Runnable {
    public final InviteFragment fragment;
    public final Bundle params;

    public InviteQqShareRunnable(InviteFragment fragment, Bundle params) {
        this.fragment = fragment;
        this.params = params;
    }

    @Override
    public void run() {
        InviteFragment.shareApi.shareToQQ(fragment.getActivity(), params, fragment.shareListener);
    }
}
