/*
 * Opens a drop-down popup for choosing the list order. Each click dismisses any popup still held
 * in fragment.popup, builds a new popup from PopupGameOrderBinding and stores it back in that
 * field. The popup's header shows the name of the currently selected order. Its list holds every
 * other entry of fragment.orderList, passed to GameTypeAdapter together with tabPosition. The
 * popup is shown over the fragment's second panel, and a "myGameOrder" event is then recorded.
 */
package app.mygame.ui;

import com.zyyoona7.popup.BasePopup;
import com.zyyoona7.popup.EasyPopup;
import app.data.model2.MyGameSortData;
import app.ui.binding.PopupGameOrderBinding;
import app.ui.binding.RefreshHeaderBinding;
import app.cyratra.utils.UmengUtil;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class OrderPopupClickListener implements View.OnClickListener {
    public final MyGameFragment fragment;

    public OrderPopupClickListener(MyGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MyGameFragment fragment = this.fragment;
        int type = MyGameFragment.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        PopupGameOrderBinding inflate = PopupGameOrderBinding.inflate(LayoutInflater.from(fragment.getContext()));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        // Any popup the fragment still holds gets dismiss before the new one replaces it in
        // fragment.popup. Without this step, the old instance is no longer reachable from the
        // fragment.
        BasePopup controller = fragment.popup;
        if (controller != null) {
            controller.dismiss();
        }
        // The popup takes focus and closes on outside touches, and its width is set to -2; dimming
        // is turned off here.
        EasyPopup build = new EasyPopup();
        build.setContentView(inflate.rootView);
        build.setFocusAndOutsideEnable(true);
        build.setWidth(-2);
        build.setBackgroundDimEnable(false);
        build.setDimValue(0.4f);
        build.setDimColor(-7829368);
        build.apply();
        fragment.popup = build;
        // the popup lists every order except the selected one
        List<MyGameSortData> list = null;
        if (fragment.orderList != null) {
            // The list is copied first, so removing the selected entry leaves fragment.orderList
            // unchanged. When orderList is null, list stays null and the adapter receives null.
            list = CollectionsKt.toMutableList(fragment.orderList);
            List<MyGameSortData> list2 = list;
            // tabPosition is an int, so the removal is by index. For example, orders [A, B, C]
            // with tabPosition 1 leave [A, C]. An index at or past the size throws
            // IndexOutOfBoundsException.
            list2.remove(fragment.tabPosition);
        }
        inflate.layoutOrderType.setOnClickListener(new DismissPopupClickListener(build));
        TextView textView = inflate.tvSelectOrderType;
        List<MyGameSortData> list2 = fragment.orderList;
        // The header shows the selected order's name; with a null orderList, the text is set to
        // null.
        MyGameSortData selected = list2 == null ? null : list2.get(fragment.tabPosition);
        textView.setText(selected == null ? null : selected.getName());
        inflate.rvOrderType.setLayoutManager(new LinearLayoutManager(fragment.getContext(), 1, false));
        RecyclerView recyclerView = inflate.rvOrderType;
        GameTypeAdapter adapter = new GameTypeAdapter(list, fragment.tabPosition);
        adapter.setOnItemClickListener(new GameItemClickListener2(build, adapter, fragment));
        recyclerView.setAdapter(adapter);
        BasePopup controller2 = fragment.popup;
        if (controller2 != null) {
            // showAsDropDown places the popup below the anchor, and the offset of minus the
            // panel's height moves it up to the panel's top. For example, a 120-pixel panel gives
            // yoff -120, so the popup covers the panel.
            controller2.showAsDropDown(((RefreshHeaderBinding) fragment.getBinding()).secondPanel, 0,
                    -((RefreshHeaderBinding) fragment.getBinding()).secondPanel.getHeight());
        }
        UmengUtil.trackEvent(fragment.getContext(), "myGameOrder");
    }
}
