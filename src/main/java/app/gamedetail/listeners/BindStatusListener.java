/*
 * Updates the game detail header for a device ID lookup result. When no ID or no permission is
 * reported, it shows a message that the account cannot be bound and hides the footer, phone,
 * arrow, name and rank views. For any other status, it shows an unregistered-account label, shows
 * the phone text with a register-then-refresh hint, and hides only the rank. The list view is
 * hidden in both cases.
 */
package app.gamedetail.listeners;

import android.view.View;

import app.ui.binding.HomeTabBinding;
import app.device.identity.DeviceIds;
import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;

public final class BindStatusListener implements DeviceIds.ResultCallback {

    public final GameDetailsV3Activity activity;

    public BindStatusListener(GameDetailsV3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(DeviceIds.IdStatus status) {
        // Both failure statuses get the same handling. Every other status takes the else branch.
        if (status == DeviceIds.IdStatus.NO_ID || status == DeviceIds.IdStatus.NO_PERM) {
            ((HomeTabBinding) activity.getBinding()).dateText.setText("由于无法获取到您的设备码,您的帐号将无法绑定, 您试玩该游戏将无法获得试玩奖励.");
            View linearLayout = ((HomeTabBinding) activity.getBinding()).footerText;
            // 8 is View.GONE, so these views also give up their layout space.
            linearLayout.setVisibility(8);

            View textView = ((HomeTabBinding) activity.getBinding()).phoneText;
            textView.setVisibility(8);

            View imageView = ((HomeTabBinding) activity.getBinding()).arrowIcon;
            imageView.setVisibility(8);

            View textView2 = ((HomeTabBinding) activity.getBinding()).nameText;
            textView2.setVisibility(8);

            View textView3 = ((HomeTabBinding) activity.getBinding()).rankText;
            textView3.setVisibility(8);
        } else {
            ((HomeTabBinding) activity.getBinding()).dateText.setText("帐号ID:尚未注册");
            View textView4 = ((HomeTabBinding) activity.getBinding()).phoneText;
            // 0 is View.VISIBLE. This makes the phone text appear again in case the failure branch
            // hid it earlier.
            textView4.setVisibility(0);
            ((HomeTabBinding) activity.getBinding()).phoneText.setText("下载游戏并注册帐号后，刷新本页，显示帐号即为绑定成功！");
            View textView5 = ((HomeTabBinding) activity.getBinding()).rankText;
            textView5.setVisibility(8);
        }
        // Runs after either branch.
        View recyclerView = ((HomeTabBinding) activity.getBinding()).listView;
        recyclerView.setVisibility(8);
    }

}
