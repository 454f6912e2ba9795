/*
 * Handles a tap on a city row. It switches the region picker to its district list, records the
 * tapped city's name on the address activity, and requests that city's districts from the server.
 * It reaches the activity through the adapter's click listener, which must be a
 * CitySelectListener, and then through that listener's owner. The district response is handed to a
 * RegionListCallback.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import app.net.ApiClient;
import app.ui.listener.RegionListCallback;
import app.ui.listener.RegionSelectListeners.CitySelectListener;
import app.util.StringUtils;

import com.android.youzhuan.activity.SaveAddressActivity;

public class CityClickListener implements View.OnClickListener {
    public final CityListAdapter adapter;
    public final CityListAdapter.CityListViewHolder holder;

    public CityClickListener(CityListAdapter adapter,
                             CityListAdapter.CityListViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick (View view){
        // The position is read at tap time, not captured at bind time, so it matches the row as
        // shown now. It indexes activity.cityList, so that list must line up with the adapter's
        // rows.
        int position = holder.getLayoutPosition();
        adapter.notifyDataSetChanged();
        // This cast throws ClassCastException if any other OnItemClickListener was set on the
        // adapter.
        CitySelectListener listener = (CitySelectListener) adapter.itemClickListener;
        listener.provinceView.setVisibility(View.GONE);
        listener.districtView.setVisibility(View.VISIBLE);
        listener.cityView.setVisibility(View.GONE);

        SaveAddressActivity activity = listener.owner.activity;
        activity.cityName = "" + activity.cityList.get(position).getRegionName();
        activity.areaText.setText(activity.cityName);
        activity.areaText.setTextColor(Color.parseColor("#E94444"));

        // load the districts of the selected city
        String parentId = "" + activity.cityList.get(position).getRegionID();
        // With no network only a toast is shown. The city name and the label above have already
        // been updated, but no district request is made.
        if (!ApiClient.isNetworkAvailable(activity)) {
            Toast.makeText(activity, "\u7f51\u7edc\u4e0d\u53ef\u7528\uff01", Toast.LENGTH_SHORT).show();
        } else {
            ApiClient.getInstance().request(StringUtils.concat("user/region.php?type=3&parent=", parentId),
                    new RegionListCallback(activity));
        }
        // Runs as soon as the request call returns, so it redraws the district list with the
        // contents it holds at that moment.
        activity.districtAdapter.notifyDataSetChanged();
    }
}
