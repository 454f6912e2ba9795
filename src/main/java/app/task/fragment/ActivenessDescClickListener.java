/*
 * Shows the activeness help text in a SimpleTipDialog when the description control is tapped. On
 * click it logs an event and joins the lines of getHelp_content() into one message. The message
 * goes to the dialog through its arguments Bundle, and the dialog is shown on the fragment's
 * parent FragmentManager.
 */
package app.task.fragment;

import app.data.model2.UserActivenessListData;
import app.cyratra.utils.UmengUtil;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.android.youzhuan.v2.dialog.common.SimpleTipDialog;

public final /* synthetic */ class ActivenessDescClickListener implements View.OnClickListener {
    public final /* synthetic */ TaskFragmentV3 fragment;
    public final /* synthetic */ UserActivenessListData info;

    public /* synthetic */ ActivenessDescClickListener(TaskFragmentV3 taskFragment,
            UserActivenessListData userActivenessListData) {
        this.fragment = taskFragment;
        this.info = userActivenessListData;
    }

    @Override
    public final void onClick(View view) {
        TaskFragmentV3 taskFragment = this.fragment;
        UserActivenessListData userActivenessListData = this.info;
        int i = TaskFragmentV3.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter((Object) taskFragment, "this$0");
        UmengUtil.trackEvent(taskFragment.getContext(), "activenessDesc");
        // Lines are joined with a newline and no prefix or suffix; the -1 limit means no line is
        // cut off, e.g. ["a", "b"] gives "a\nb".
        String joinToString = CollectionsKt.joinToString(userActivenessListData.getHelp_content(),
                "\n", "", "", -1, "...", null);

        SimpleTipDialog newInstance = new SimpleTipDialog();
        Bundle bundle = new Bundle();
        // The title is stored as null and the button text as empty; how those are displayed is
        // decided inside SimpleTipDialog.
        bundle.putString("TITLE", null);
        bundle.putString("MESSAGE", joinToString);
        bundle.putString("BUTTON", "");
        newInstance.setArguments(bundle);

        // This dialog uses the parent manager, while TaskItemClickListener shows its tip on the
        // fragment's child manager.
        FragmentManager parentFragmentManager = taskFragment.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
        newInstance.show(parentFragmentManager, "SimpleTipDialog");
    }
}
