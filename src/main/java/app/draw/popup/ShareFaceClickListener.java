/*
 * Opens a full-width share dialog for the owning InviteFragment. The dialog shows the user's
 * avatar cropped to a circle, an invite code and a QR image, both images loaded by Glide, and then
 * dismisses the dialog this listener was constructed with. The new dialog is stored in
 * owner.shareDialog. CloseClickListener, attached to its close icon, later reads that field to
 * dismiss it.
 */
package app.draw.popup;

import app.util.StringUtils;

import app.ui.activitystack.Logger2;

import android.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.youzhuan.application.YouzhuanApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.analytics.MobclickAgent;
import com.zw.youpai.R;

public class ShareFaceClickListener implements View.OnClickListener {
    // 闭包访问外部类 InviteFragment 的成员
    public final InviteFragment shareFragment;
    public final AlertDialog dialog;
    
    public ShareFaceClickListener(InviteFragment shareFragment, AlertDialog dialog) {
        this.shareFragment = shareFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(shareFragment.getContext(), "invite_nearby");
        InviteFragment owner = shareFragment;
        owner.shareDialog = new AlertDialog.Builder(owner.getContext()).create();
        owner.shareDialog.show();
        WindowManager.LayoutParams wl = owner.shareDialog.getWindow().getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        owner.shareDialog.getWindow().setAttributes(wl);
        // Touches outside do not close it; the close icon wired below does.
        owner.shareDialog.setCanceledOnTouchOutside(false);
        StringUtils.initDialogWindow(null, null, owner.shareDialog.getWindow());
        // Content is set after show() so AlertDialog's own layout, installed on first show, does
        // not replace it; the views looked up below come from this layout.
        owner.shareDialog.getWindow().setContentView(R.layout.dialog_share_face);
        ImageView iv_userImg = (ImageView) owner.shareDialog.getWindow().findViewById(R.id.iv_userImg);
        ImageView iv_userInviteCode = (ImageView) owner.shareDialog.getWindow().findViewById(R.id.iv_userInviteCode);
        TextView tv_userCode = (TextView) owner.shareDialog.getWindow().findViewById(R.id.tv_userCode);
        ((TextView) owner.shareDialog.getWindow().findViewById(R.id.tv_invite))
                .setText(StringUtils.builderOf("\u9080\u8bf7\u597d\u53cb\u626b\u4e00\u626b \u52a0\u5165")
                .append(YouzhuanApplication.appName).toString());
        // The invite code is appended to a fixed label; a null inviteCode shows as the text
        // "null".
        tv_userCode.setText("\u6211\u7684\u9080\u8bf7\u7801\uff1a" + owner.inviteCode);
        Logger2.logWithTag("img_head", StringUtils.builderOf("img_head=").append(owner.headImageUrl).toString());
        Glide.with(owner.getContext()).load(owner.headImageUrl).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_userImg);
        // The QR image is loaded as-is, without the circle crop used for the avatar.
        Glide.with(owner.getContext()).load(owner.qrImageUrl).into(iv_userInviteCode);
        owner.shareDialog.getWindow().findViewById(R.id.iv_close).setOnClickListener(new CloseClickListener(owner));
        // Closes the dialog that launched this one, after the share dialog is already showing.
        dialog.dismiss();
    }
}
