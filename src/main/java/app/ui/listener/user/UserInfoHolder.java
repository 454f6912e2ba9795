package app.ui.listener.user;

import android.view.View;

import com.android.youzhuan.v2.activity.user.UserInfoActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives the province and city confirmed in the region picker and saves them to the profile.
 */
public final class UserInfoHolder implements com.bigkoo.pickerview.listener.OnOptionsSelectListener {
    public final UserInfoActivity activity;

    public UserInfoHolder(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOptionsSelect(int options1, int options2, int options3, View v) {
        // The picker reports -1 for a wheel without items: nothing was picked.
        if (options1 < 0) {
            return;
        }
        // cityNameList holds the city names of each province at the province's index.
        List<String> cities = activity.cityNameList.get(options1);
        Map<String, String> fields = new HashMap<>();
        fields.put("province", activity.cityDataList.get(options1).getPickerViewText());
        fields.put("city", options2 < 0 ? "" : cities.get(options2));
        activity.getPresenter().updateUserInfo(fields);
    }
}
