/*
 * Builds and shows a bottom-anchored, dimmed picker dialog for province, city and district, and
 * stores the dialog, label views and adapters on SaveAddressActivity. The three lists share one
 * dialog and are shown one at a time. Picking a province loads level 2 and swaps to the city list.
 * Picking a city loads level 3 and swaps to the district list. Picking a district copies the three
 * labels into the activity, calls loadCotent and closes the dialog.
 */
package app.ui.listener;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.youzhuan.activity.SaveAddressActivity;
import com.zw.youpai.R;

import app.ui.adapter.CityAdapter;
import app.ui.adapter.CityListAdapter;
import app.ui.adapter.RegionListAdapter;
import app.util.StringUtils;

/**
 * 地址选择器点击监听器
 */
public class CityPickerClickListener implements View.OnClickListener {
    public final SaveAddressActivity activity;

    public CityPickerClickListener(SaveAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each click creates a new dialog and overwrites the activity's references, so the
        // adapters and label fields point at the most recently opened picker.
        activity.dialog = new AlertDialog.Builder(activity).create();
        Window window = activity.dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = activity.dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度
        // Assigning flags replaces all existing window flags with FLAG_DIM_BEHIND alone. A
        // dimAmount of 0.7 dims the screen behind the dialog by 70 percent.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.7f;    //透明度
        window.setAttributes(lp);

        activity.dialog.getWindow().setAttributes(lp);
        activity.dialog.show();
        activity.dialog.setCanceledOnTouchOutside(true);

        StringUtils.setupWindow(null, null, activity.dialog.getWindow());
        // The layout is set on the window after show(), and every findViewById below depends on it
        // being set first.
        activity.dialog.getWindow().setContentView(R.layout.dialog_choose_city);

        RecyclerView recyclerViewCity = activity.dialog.getWindow().findViewById(R.id.rv_city);
        RecyclerView recyclerViewProvince = activity.dialog.getWindow().findViewById(R.id.rv_province);
        RecyclerView recyclerViewArea = activity.dialog.getWindow().findViewById(R.id.rv_area);
        // The label fields do not match their view ids: regionText holds the province, areaText
        // (tv_city) holds the city and cityText (tv_area) holds the district.
        activity.regionText = activity.dialog.getWindow().findViewById(R.id.tv_province);
        activity.areaText = activity.dialog.getWindow().findViewById(R.id.tv_city);
        activity.cityText = activity.dialog.getWindow().findViewById(R.id.tv_area);

        activity.regionAdapter = new CityAdapter(activity, activity.regionList);
        recyclerViewProvince.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        activity.regionAdapter.setOnItemClickLitener(new CityAdapter.OnCityItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String selectItem) {
                activity.districtList.clear();
                activity.regionText.setText(selectItem);
                // A click at position 2 takes regionCodeList.get(2), so regionCodeList must line
                // up with regionList index for index.
                activity.currentProvinceId = activity.regionCodeList.get(position);
                // The label and currentProvinceId change on every click, but the load and the list
                // swap happen only while the province list is visible.
                if (recyclerViewProvince.getVisibility() == View.VISIBLE) {
                    activity.loadRegions(activity.currentProvinceId, "2");
                    recyclerViewProvince.setVisibility(View.GONE);
                    recyclerViewCity.setVisibility(View.VISIBLE);
                }
            }
        });
        recyclerViewProvince.setAdapter(activity.regionAdapter);

        activity.cityAdapter = new CityListAdapter(activity, activity.cityList);
        recyclerViewCity.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        activity.cityAdapter.setOnItemClickLitener(new RegionSelectListeners.CitySelectListener(this, recyclerViewProvince, recyclerViewCity, recyclerViewArea) {
            @Override
            public void onItemClick(View v, int pos, String selectItem) {
                activity.districtList.clear();
                activity.areaText.setText(selectItem);
                // cityCodeList must be index-aligned with cityList. Level "3" loads the areas, and
                // the district list was emptied first.
                activity.currentCityId = activity.cityCodeList.get(pos);
                if (recyclerViewCity.getVisibility() == View.VISIBLE) {
                    activity.loadRegions(activity.currentCityId, "3");
                    recyclerViewCity.setVisibility(View.GONE);
                    recyclerViewArea.setVisibility(View.VISIBLE);
                }
            }
        });
        recyclerViewCity.setAdapter(activity.cityAdapter);

        activity.districtAdapter = new RegionListAdapter(activity, activity.districtList);
        recyclerViewArea.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        activity.districtAdapter.setOnItemClickLitener(new RegionSelectListeners.DistrictSelectListener(this) {
            @Override
            public void onItemClick(View view, int position, String selectItem) {
                activity.cityText.setText(selectItem);
                // The three stored texts are read back from the labels, so a level that was never
                // picked gives that label's current text.
                activity.regionTxt = activity.regionText.getText().toString();
                activity.cityTxt = activity.areaText.getText().toString();
                activity.aerTxt = activity.cityText.getText().toString();

                activity.loadCotent();

                // The picker closes only after loadCotent has been called with the new texts.
                activity.dialog.cancel();
            }
        });
        recyclerViewArea.setAdapter(activity.districtAdapter);

        activity.regionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the province label calls the activity's no-argument loadRegions.
                activity.loadRegions();
            }
        });
    }
}
