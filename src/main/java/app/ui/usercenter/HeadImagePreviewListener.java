/*
 * Shows the user's head image full size. On a click it puts the head image URL from the captured
 * BasicUserInfo into a Bundle under "img_url" and shows an ImagePreviewDialog on the fragment's
 * parent FragmentManager.
 */
package app.ui.usercenter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import app.data.model2.BasicUserInfo;

import com.android.youzhuan.v2.dialog.feedback.ImagePreviewDialog;

public final class HeadImagePreviewListener implements View.OnClickListener {
    public final /* synthetic */ BasicUserInfo $basicUserInfo;
    public final /* synthetic */ UserCenterFragment fragment;

    /**
     * The BasicUserInfo captured here is the object read on every click. If the fragment later
     * holds a different object, an existing listener does not see it.
     */
    public HeadImagePreviewListener(BasicUserInfo basicUserInfo, UserCenterFragment userCenterFragment) {
        this.$basicUserInfo = basicUserInfo;
        this.fragment = userCenterFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BasicUserInfo basicUserInfo = this.$basicUserInfo;
        UserCenterFragment fragment = this.fragment;
        int i = UserCenterFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(basicUserInfo, "$basicUserInfo");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String element = basicUserInfo.getHead_img();
        ImagePreviewDialog dialog = new ImagePreviewDialog();
        Bundle bundle = new Bundle();
        // The dialog receives the URL only through its arguments, under this key.
        bundle.putString("img_url", element);
        dialog.setArguments(bundle);
        // The dialog is shown on the parent manager rather than the fragment's child manager.
        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
        dialog.show(parentFragmentManager, "ImagePreviewDialog");
    }
}
