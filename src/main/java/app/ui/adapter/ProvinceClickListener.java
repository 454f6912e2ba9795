package app.ui.adapter;

import app.net.ApiClient;
import app.ui.listener.RegionSelectListeners;
import app.ui.listener.SaveAddressCallback;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.android.youzhuan.activity.SaveAddressActivity;

/**
 * Region-row click. It shows the chosen region, then requests the regions under it. The picker
 * (CityPickerClickListener) handles its province rows in CityAdapter itself and does not use it.
 */
public class ProvinceClickListener implements View.OnClickListener
{
    public final CityAdapter adapter;

    public final CityAdapter.CityViewHolder holder;

    public ProvinceClickListener(CityAdapter adapter, CityAdapter.CityViewHolder holder)
    {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view)
    {
        int position = this.holder.getLayoutPosition();
        adapter.notifyDataSetChanged();
        CityAdapter.OnCityItemClickListener listener = this.adapter.itemClickListener;
        View itemView = this.holder.itemView;
        // The registered listener must be a RegionSelectListeners.CitySelectListener, or this cast
        // throws.
        RegionSelectListeners.CitySelectListener clickListener = (RegionSelectListeners.CitySelectListener) listener;
        clickListener.provinceView.setVisibility(View.GONE);
        clickListener.districtView.setVisibility(View.GONE);
        clickListener.cityView.setVisibility(View.VISIBLE);
        // turnId holds the region name here, and regionText displays it.
        clickListener.owner.activity.turnId = "" + clickListener.owner.activity.regionList.get(position).getRegionName();
        SaveAddressActivity activity = clickListener.owner.activity;
        activity.regionText.setText(activity.turnId);
        clickListener.owner.activity.regionText.setTextColor(Color.parseColor("#E94444"));
        SaveAddressActivity target = clickListener.owner.activity;
        // This must be set before regionId is read below, because that lookup goes through
        // selectedIndex.
        target.selectedIndex = position;
        SaveAddressActivity current = clickListener.owner.activity;
        String regionId = "" + current.regionList.get(current.selectedIndex).getRegionID();
        if (ApiClient.isNetworkAvailable(target)) {
            // type=2 with parent=regionId requests the regions under the chosen one.
            // SaveAddressCallback handles the reply.
            ApiClient.getInstance().get("user/region.php?type=2&parent=" + regionId, new SaveAddressCallback(target));
        } else {
            Toast.makeText(target, "网络不可用！", Toast.LENGTH_SHORT).show();
        }
        clickListener.owner.activity.cityAdapter.notifyDataSetChanged();
        // Districts belong to the previously chosen region, so they are cleared and their list is
        // redrawn.
        clickListener.owner.activity.districtList.clear();
        clickListener.owner.activity.districtAdapter.notifyDataSetChanged();
    }
}
