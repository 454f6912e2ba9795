/*
 * Wires the buttons of the picker's custom layout to the user info activity: tv_finish gets a
 * CityFinishClickListener and iv_close gets a PickerCloseClickListener.
 */
package app.ui.listener.user;

import android.view.View;
import android.widget.TextView;

import com.android.youzhuan.v2.activity.user.UserInfoActivity;
import com.zw.youpai.R;

public final class PickerLayoutListener implements com.bigkoo.pickerview.listener.CustomListener {
    public final UserInfoActivity activity;

    public PickerLayoutListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void customLayout(View view) {
        // A no-op listener makes the root view consume taps on its blank areas.
        view.setOnClickListener(NoOpClickListener.INSTANCE);
        TextView finishView = (TextView) view.findViewById(R.id.tv_finish);
        View closeView = view.findViewById(R.id.iv_close);
        // Either button may be missing from the layout, so each one is wired only if it is found.
        if (closeView != null) {
            closeView.setOnClickListener(new PickerCloseClickListener(activity));
        }
        if (finishView != null) {
            finishView.setOnClickListener(new CityFinishClickListener(activity));
        }
    }

}
