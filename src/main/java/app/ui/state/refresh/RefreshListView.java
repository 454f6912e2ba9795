/*
 * Contract for a PageView that receives a list of GameListItem plus a boolean through setItems, on
 * top of the reload, loading and state-view methods it inherits.
 */
package app.ui.state.refresh;

import app.data.model2.GameListItem;
import app.ui.state.view.PageView;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

import kotlin.reflect.KClass;

public interface RefreshListView extends PageView {
    void setItems(List<GameListItem> list, boolean z);

    @Override
    Context getContext();

    @Override
    void startActivity(KClass<?> activityClass, Bundle bundle);
}
