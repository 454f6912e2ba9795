/*
 * A dialog-capable view contract that also takes a loaded PagedList through onDataLoaded and a
 * retry request through onRetry.
 */
package app.ui.host;

import app.data.model.PagedList;
import ui.base.dialog.DialogView;

import kotlin.reflect.KClass;

import android.content.Context;
import android.os.Bundle;

public interface ContentHost extends DialogView {

    @Override
    Context getContext();

    @Override
    void startActivity(KClass<?> activityTarget, Bundle bundle);

    void onDataLoaded(PagedList earningsPage);

    void onRetry();
}
