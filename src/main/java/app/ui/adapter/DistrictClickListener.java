/*
 * Handles a tap on a district row. It stores the district name on the address activity, shows it
 * in the activity's cityText label, fills the address field with region, city and district, and
 * closes the picker dialog. It finds the activity through the adapter's listener, which must be a
 * DistrictSelectListener.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.view.View;

import app.ui.listener.RegionSelectListeners.DistrictSelectListener;

import com.android.youzhuan.activity.SaveAddressActivity;

public class DistrictClickListener implements View.OnClickListener {
    public final RegionListAdapter adapter;
    public final RegionListAdapter.RegionListViewHolder holder;

    public DistrictClickListener(RegionListAdapter adapter,
                               RegionListAdapter.RegionListViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view){
        int position = holder.getLayoutPosition();
        adapter.notifyDataSetChanged();
        SaveAddressActivity activity = ((DistrictSelectListener) adapter.itemClickListener).owner.activity;
        activity.districtName = "" + activity.districtList.get(position).getRegionName();
        activity.cityText.setText(activity.districtName);
        activity.cityText.setTextColor(Color.parseColor("#E94444"));
        // Joins the three parts with single spaces. For example, region label "A", cityName "B"
        // and districtName "C" give "A B C".
        activity.addressText.setText(activity.regionText.getText() + " " + activity.cityName + " "
                + activity.districtName);
        activity.dialog.dismiss();
    }
}
