/*
 * Shows the user's invite QR image, avatar, invite code and invite link in a cancelable dialog.
 * newInstance serializes the share info to JSON with Gson and stores it, along with the link, in
 * the fragment arguments. onViewInitialized parses it back and fills the views. Because the data
 * lives in the arguments rather than in fields, the dialog can be rebuilt from them when the
 * fragment is recreated.
 */
package com.android.youzhuan.v2.dialog.invite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BasePresenter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zw.youpai.R;

import app.data.model.UserShareInfo;
import ui.base.dialog.BaseDialogFragment;
import ui.base.dialog.DialogView;
import ui.dialog.invite.MyQrcodeCloseClickListener;

/**
 * The user's invite QR code: the share image with the QR code, the user's avatar and invite code,
 * and the invite link.
 */
public final class MyQrcodeDialog extends BaseDialogFragment<BasePresenter<DialogView>, MyQrcodeDialog.Views> {

    private static final String KEY_SHARE_INFO = "share_info";

    private static final String KEY_INVITE_URL = "invite_url";

    /**
     * Create the dialog through this method: onViewInitialized reads only these arguments, so a
     * dialog built with the plain constructor shows an empty link and no images or code.
     */
    public static MyQrcodeDialog newInstance(UserShareInfo shareInfo, String inviteUrl) {
        MyQrcodeDialog dialog = new MyQrcodeDialog();
        Bundle args = new Bundle();
        // Stored as a JSON string because a Bundle cannot hold an arbitrary object.
        args.putString(KEY_SHARE_INFO, new Gson().toJson(shareInfo));
        args.putString(KEY_INVITE_URL, inviteUrl);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Views createBinding(LayoutInflater inflater) {
        return new Views(inflater.inflate(R.layout.dialog_my_qrcode, null, false));
    }

    @Override
    public BasePresenter<DialogView> createPresenter() {
        return new BasePresenter<DialogView>(this);
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public boolean isDialogCancelable() {
        return true;
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        Views binding = getBinding();
        binding.close.setOnClickListener(new MyQrcodeCloseClickListener(this));
        Bundle args = getArguments();
        // With no arguments, a null string is parsed, for which Gson returns null, so the images
        // and code below are skipped.
        UserShareInfo info = new Gson().fromJson(args == null ? null : args.getString(KEY_SHARE_INFO), UserShareInfo.class);
        String inviteUrl = args == null ? null : args.getString(KEY_INVITE_URL);
        // A null link shows as empty text.
        binding.link.setText(inviteUrl == null ? "" : inviteUrl);
        if (info != null) {
            Glide.with(binding.qrcode).load(info.getShareImg()).into(binding.qrcode);
            Glide.with(binding.avatar).load(info.getHeadImg()).into(binding.avatar);
            // A null salt code leaves the text empty instead of formatting the w6_invite_code
            // string around null.
            binding.code.setText(info.getSaltCode() == null ? "" : getString(R.string.w6_invite_code, info.getSaltCode()));
        }
    }

    /**
     * The dialog's views.
     */
    public static final class Views implements ViewBinding {
        public final View root;

        public final ImageView qrcode;

        public final ImageView avatar;

        public final TextView code;

        public final TextView link;

        public final View close;

        public Views(View root) {
            this.root = root;
            this.qrcode = root.findViewById(R.id.iv_qrcode_image);
            this.avatar = root.findViewById(R.id.iv_qrcode_avatar);
            this.code = root.findViewById(R.id.tv_qrcode_code);
            this.link = root.findViewById(R.id.tv_qrcode_link);
            this.close = root.findViewById(R.id.iv_qrcode_close);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }
}
