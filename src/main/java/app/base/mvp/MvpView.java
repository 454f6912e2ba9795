package app.base.mvp;

import nav.target.ActivityRef;
import ui.base.dialog.BaseView;

import android.content.Context;
import android.os.Bundle;

/**
 * Root of the screen view interfaces: adds navigation by activity reference to the base view.
 */
public interface MvpView extends BaseView {

    void startActivity(ActivityRef<?> target, Bundle data);

    Context getContext();
}
