/*
 * Handles a tap on the city row of the user info screen. It loads the province and city list from
 * the asset two_level_city.json and stores the parsed provinces and one city-name list per
 * province on the activity. It then fills the activity's options picker with both levels,
 * preselects the activity's current province and city, and shows the picker. The activity's
 * cityDataList and cityNameList are replaced on each tap that passes the fast-click check.
 */
package app.ui.listener.user;

import android.content.res.AssetManager;
import android.text.TextUtils;
import android.view.View;

import app.data.model2.CityPicker;
import app.ui.activitystack.ClickUtils;
import app.ui.binding.RelativeMenuBinding;

import com.android.youzhuan.v2.activity.user.UserInfoActivity;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CityPickerClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public CityPickerClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A tap within 1500 ms of the previous one on itemTwo's id is ignored.
        if (!ClickUtils.isFastClick(((RelativeMenuBinding) activity.getBinding()).itemTwo.getId(), 1500)) {
            String province = activity.province;
            String city = activity.city;
            StringBuilder builder = new StringBuilder();
            try {
                AssetManager assets = activity.getAssets();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open("two_level_city.json")))) {
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        builder.append(line);
                    }
                }
            } catch (IOException e) {
                // A read failure is only logged, and parsing goes on with whatever text was read.
                e.printStackTrace();
            }
            String rawData = builder.toString();
            // UserInfoListHolder supplies the generic list type Gson needs to build the CityPicker
            // items.
            activity.cityDataList = new Gson().fromJson(rawData, new UserInfoListHolder().getType());
            activity.cityNameList = new ArrayList<>();

            // Collect the city names of every province and find the indexes of the user's province and city
            Iterator<CityPicker> iterator = activity.cityDataList.iterator();
            int index = 0;
            int provinceIndex = 0;
            int cityIndex = 0;
            while (iterator.hasNext()) {
                CityPicker item = iterator.next();
                ArrayList<String> cityNames = new ArrayList<>();
                boolean isUserProvince;
                // A province match is recorded only while provinceIndex is still 0. If no province
                // matches, both indexes stay 0 and the picker opens on the first entry.
                if (TextUtils.equals(item.getName(), province) && provinceIndex == 0) {
                    provinceIndex = index;
                    isUserProvince = true;
                } else {
                    isUserProvince = false;
                }
                Iterable<CityPicker.City> cities = item.getCity();
                if (cities != null) {
                    int position = 0;
                    for (CityPicker.City cityItem : cities) {
                        String name = cityItem.getName();
                        // City names are compared only inside the user's province, and a later
                        // match overwrites an earlier one. position advances for every city, even
                        // one whose null name is left out of cityNames.
                        if (isUserProvince && TextUtils.equals(name, city)) {
                            cityIndex = position;
                        }
                        if (name != null) {
                            cityNames.add(name);
                        }
                        position++;
                    }
                }
                // One list is added per province, even an empty one, so cityNameList lines up
                // index for index with cityDataList.
                activity.cityNameList.add(cityNames);
                index++;
            }

            com.bigkoo.pickerview.view.OptionsPickerView optionsPicker = activity.getCityPicker();
            List provinces = activity.cityDataList;
            List cityLists = kotlin.collections.CollectionsKt.toList(activity.cityNameList);
            // There is no third-level data, so the third wheel gets no items and stays hidden.
            optionsPicker.setPicker(provinces, cityLists);

            com.bigkoo.pickerview.view.OptionsPickerView selectPicker = activity.getCityPicker();
            // The selection is set after setPicker, so the indexes point into the lists just
            // loaded.
            selectPicker.setSelectOptions(provinceIndex, cityIndex);
            activity.getCityPicker().show();
        }
    }

}
