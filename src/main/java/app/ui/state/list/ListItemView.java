/*
 * Contract for a PageView list page that also marks a GameBundleData entry as selected or not
 * through a boolean.
 */
package app.ui.state.list;

import app.data.model2.GameBundleData;
import app.ui.state.view.PageView;

import android.content.Context;
import android.os.Bundle;

import kotlin.reflect.KClass;

public interface ListItemView extends PageView {
    void setSelected(GameBundleData listItemData, boolean z);

    @Override
    Context getContext();

    @Override
    void startActivity(KClass<?> activityClass, Bundle bundle);
}
