package app.draw.popup;

import app.util.StringUtils;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zw.youpai.R;

/**
 * Opens the invite channel picker at the bottom of the screen: WeChat friend, moments, QQ and the
 * face-to-face QR card. Each channel's listener shares and closes the picker.
 */
public class InviteChooseClickListener implements View.OnClickListener {
    public final InviteFragment fragment;

    public InviteChooseClickListener(InviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final AlertDialog dialog = new AlertDialog.Builder(fragment.getContext()).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        dialog.setCanceledOnTouchOutside(true);
        StringUtils.initDialogWindow(null, null, window);
        // The content view is set after show(), which installs the dialog's own layout.
        window.setContentView(R.layout.dialog_invite_share);
        window.findViewById(R.id.ll_share_wechat).setOnClickListener(new InviteWechatClickListener(fragment, dialog));
        window.findViewById(R.id.ll_share_moments).setOnClickListener(new InviteMomentsClickListener(fragment, dialog));
        window.findViewById(R.id.ll_share_qq).setOnClickListener(new View.OnClickListener() {
            private final View.OnClickListener share = new InviteQqClickListener(fragment);

            @Override
            public void onClick(View view) {
                share.onClick(view);
                dialog.dismiss();
            }
        });
        window.findViewById(R.id.ll_share_face).setOnClickListener(new ShareFaceClickListener(fragment, dialog));
    }
}
