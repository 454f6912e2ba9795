package ui.listener;

import auth.login.callback.ViewReadyListener;

import android.view.View;

/**
 * One custom view entry. A null listener is skipped on click.
 */
public class ClauseItem {
    public View view;
    public ViewReadyListener listener;
    // when set, a click on the view closes the login page
    public boolean checked;
    public boolean clickable;
}
