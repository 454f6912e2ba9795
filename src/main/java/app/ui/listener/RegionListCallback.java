/*
 * Loads a region-list reply into SaveAddressActivity's districtList and refreshes the district
 * adapter when one exists. The list is changed inside runOnUiThread because the reply may arrive
 * off the main thread, while the adapter reads the list on the main thread.
 */
package app.ui.listener;

import app.net.ApiClient;
import app.data.model.AddressListResponse;
import app.util.StringUtils;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.android.youzhuan.activity.SaveAddressActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 区域列表回调
 */
public class RegionListCallback implements ApiClient.ApiCallback {
    public final SaveAddressActivity activity;

    public RegionListCallback(SaveAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "请求失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) {
        // A null parse result leaves districtList and the adapter untouched.
        AddressListResponse result = StringUtils.parseResponse(response, AddressListResponse.class);
        if (result != null) {
            activity.runOnUiThread(new Runnable() {
                @SuppressLint("SetTextI18n")
                @Override
                public void run() {
                    // The list is cleared before the null check, so a reply whose regions are null
                    // empties districtList without notifying the adapter.
                    activity.districtList.clear();
                    if (result.getRegions() != null) {
                        // A reply with 5 regions leaves exactly those 5 items in the list, with
                        // none kept from the previous level.
                        activity.districtList.addAll(result.getRegions());
                        // districtAdapter stays null until the picker dialog has been opened once.
                        if (activity.districtAdapter != null) {
                            activity.districtAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }
}
