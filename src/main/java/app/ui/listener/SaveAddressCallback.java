/*
 * Fills SaveAddressActivity's city list from an address-list response. A failed request toasts. A
 * parsed response is applied on the UI thread, replacing cityList and notifying cityAdapter.
 */
package app.ui.listener;

import app.net.ApiClient;
import app.util.StringUtils;
import app.data.model.AddressListResponse;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.android.youzhuan.activity.SaveAddressActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class SaveAddressCallback implements ApiClient.ApiCallback {

    public final SaveAddressActivity activity;

    public SaveAddressCallback(SaveAddressActivity activity) {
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
        final AddressListResponse addressList = StringUtils.parseResponse(response, AddressListResponse.class);

        if (addressList != null) {
            activity.runOnUiThread(new Runnable() {
                @SuppressLint("SetTextI18n")
                @Override
                public void run() {
                    // Cleared before the null check, so a response without regions leaves the list
                    // empty instead of keeping old entries.
                    activity.cityList.clear();
                    if (addressList.getRegions() != null) {
                        activity.cityList.addAll(addressList.getRegions());
                        // The list is updated even with no adapter; notifying is skipped only when
                        // none is attached yet.
                        if (activity.cityAdapter != null) {
                            activity.cityAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }
}
