/*
 * A dialog-capable view contract that can show an EarningsPage in a dialog along with an isMake
 * flag, and can be asked to refresh.
 */
package app.ui.host;

import app.data.model.EarningsPage;
import ui.base.dialog.DialogView;

import kotlin.reflect.KClass;

import android.content.Context;
import android.os.Bundle;

public interface DialogHost extends DialogView {

    @Override
    Context getContext();

    @Override
    void startActivity(KClass<?> activityTarget, Bundle bundle);

    void showDialog(EarningsPage earningsPage, boolean isMake);

    void refresh();
}
