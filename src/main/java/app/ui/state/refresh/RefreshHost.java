/*
 * Contract for a host that exposes refreshPage and installs a list adapter from GameListTagData,
 * plus the DialogView context and activity-launching methods.
 */
package app.ui.state.refresh;

import app.data.model2.GameListTagData;

import ui.base.dialog.DialogView;

import android.content.Context;
import android.os.Bundle;

import kotlin.reflect.KClass;

public interface RefreshHost extends DialogView {
    void refreshPage();

    @Override
    Context getContext();

    void setAdapter(GameListTagData gameListTagData);

    @Override
    void startActivity(KClass<?> activityClass, Bundle bundle);
}
