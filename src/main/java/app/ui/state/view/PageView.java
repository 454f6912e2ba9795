/*
 * Adds reload and a setLoading flag to the RefreshPage contract.
 */
package app.ui.state.view;

import android.content.Context;
import android.os.Bundle;

import kotlin.reflect.KClass;

public interface PageView extends RefreshPage {
    void reload();

    void setLoading(boolean loading);

    @Override
    Context getContext();

    @Override
    void startActivity(KClass<?> activityClass, Bundle bundle);
}
