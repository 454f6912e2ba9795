package app.ui.adapter;

import app.net.ApiClient;
import app.ui.listener.RegionListCallback;
import app.ui.listener.SaveAddressCallback;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.android.youzhuan.activity.SaveAddressActivity;

/**
 * Region-row click. It shows the chosen region, then requests the regions under it.
 */
public class MeiQiaParams implements View.OnClickListener
{
    public final FileCacheHelper adapter;

    public final FileCacheHelper.ItemViewHolder holder;

    public MeiQiaParams(FileCacheHelper adapter, FileCacheHelper.ItemViewHolder holder)
    {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view)
    {
        int position = this.holder.getLayoutPosition();
        for (int i = 0; i < this.adapter.checked.size(); ++i) {
            adapter.checked.set(i, Boolean.valueOf(false));
        }

        adapter.checked.set(position, Boolean.valueOf(true));
        adapter.notifyDataSetChanged();
        FileCacheHelper.OnItemClickListener listener = this.adapter.itemClickListener;
        View itemView = this.holder.itemView;
        // The registered listener must be a RegionListCallback.RegionClickListener, or this cast
        // throws.
        RegionListCallback.RegionClickListener clickListener = (RegionListCallback.RegionClickListener) listener;
        clickListener.placeholderView.setVisibility(View.GONE);
        clickListener.errorView.setVisibility(View.GONE);
        clickListener.contentView.setVisibility(View.VISIBLE);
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
        clickListener.owner.activity.regionSelector.notifyDataSetChanged();
        // Streets belong to the previously chosen region, so they are cleared and their list is
        // redrawn.
        clickListener.owner.activity.streetList.clear();
        clickListener.owner.activity.dialogHelper.notifyDataSetChanged();
    }
}
