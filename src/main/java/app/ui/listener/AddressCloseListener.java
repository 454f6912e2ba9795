/*
 * Closes the shipping-address screen: a click finishes the SaveAddressActivity passed in at
 * construction, returning to the screen beneath it.
 */
package app.ui.listener;

import android.view.View;

import com.android.youzhuan.activity.SaveAddressActivity;

/**
 * 保存收货地址 - 关闭按钮点击监听
 */
public class AddressCloseListener implements View.OnClickListener {
    public final SaveAddressActivity activity;

    public AddressCloseListener(SaveAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
