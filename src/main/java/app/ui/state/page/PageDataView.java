/*
 * Contract for a screen that receives an UpgradeResponse through setData and shows its content,
 * plus the DialogView context and activity-launching methods.
 */
package app.ui.state.page;

import app.data.model.UpgradeResponse;

import ui.base.dialog.DialogView;

import android.content.Context;
import android.os.Bundle;

import kotlin.reflect.KClass;

public interface PageDataView extends DialogView {
    @Override
    Context getContext();

    void setData(UpgradeResponse pageData);

    void showContent();

    @Override
    void startActivity(KClass<?> activityClass, Bundle bundle);
}
