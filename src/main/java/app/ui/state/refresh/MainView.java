/*
 * Contract for a screen that takes BottomIconData through setOnLoad and InviteInfoData through
 * setFooterState, plus the DialogView context and activity-launching methods.
 */
package app.ui.state.refresh;

import app.data.model.InviteInfoData;
import app.data.model2.BottomIconData;

import ui.base.dialog.DialogView;

import android.content.Context;
import android.os.Bundle;

import kotlin.reflect.KClass;

public interface MainView extends DialogView {
    void setOnLoad(BottomIconData bottomIconData);

    void setFooterState(InviteInfoData inviteInfoData);

    @Override
    Context getContext();

    @Override
    void startActivity(KClass<?> activityClass, Bundle bundle);
}
