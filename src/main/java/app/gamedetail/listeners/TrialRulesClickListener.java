/*
 * Shows the trial rules on click. It walks gameData, page info and account register data to reach
 * the instructions text. When that text is non-empty and NewUserTaskGuide.gameListOpened is false,
 * it builds a SimpleTipDialog with the text, the title "试玩规则" and an empty third argument. It then
 * shows the dialog through the activity's support fragment manager under the tag SimpleTipDialog.
 */
package app.gamedetail.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;
import com.android.youzhuan.v2.dialog.common.SimpleTipDialog;

import app.data.model2.AccountRegisterData;
import app.data.model2.GameDetailData;
import app.data.model2.PageInfoData;
import app.newuser.guide.NewUserTaskGuide;
import ui.base.dialog.BaseDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class TrialRulesClickListener implements View.OnClickListener {
    public final GameDetailsV3Activity activity;

    public TrialRulesClickListener(GameDetailsV3Activity gameDetailsV3Activity) {
        this.activity = gameDetailsV3Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        GameDetailsV3Activity this$0 = this.activity;
        int i = GameDetailsV3Activity.defaultFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        GameDetailData gameData = this$0.gameData;
        String instructions = null;
        PageInfoData pageInfo;
        AccountRegisterData accountRegister;
        String currentInstructions;
        // Any missing link in the gameData, page info and account register chain leaves
        // currentInstructions null.
        if (gameData != null && (pageInfo = gameData.getPage_info()) != null
                && (accountRegister = pageInfo.getAccount_register()) != null) {
            currentInstructions = accountRegister.getInstructions();
        } else {
            currentInstructions = null;
        }
        // Null or empty instructions skip the dialog, as does a true gameListOpened flag. For
        // example, instructions of "" or a set flag show nothing.
        if (!(currentInstructions == null || currentInstructions.length() == 0) && !NewUserTaskGuide.gameListOpened) {
            SimpleTipDialog.Factory factory = SimpleTipDialog.Companion;
            // The instructions are read again from the activity; both reads follow the same chain,
            // so they match unless gameData changes in between.
            GameDetailData gameData1 = this$0.gameData;
            if (gameData1 != null) {
                PageInfoData pageInfo1 = gameData1.getPage_info();
                if (pageInfo1 != null) {
                    AccountRegisterData accountRegister1 = pageInfo1.getAccount_register();
                    if (accountRegister1 != null) {
                        instructions = accountRegister1.getInstructions();
                    }
                }
            }
            BaseDialogFragment BaseDialogFragment = factory.newInstance(instructions, "试玩规则", "");
            FragmentManager supportFragmentManager = this$0.getSupportFragmentManager();
            // Throws if the activity returns a null fragment manager, before the dialog is shown.
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            // The tag SimpleTipDialog is the name the fragment manager stores this dialog under.
            BaseDialogFragment.show(supportFragmentManager, "SimpleTipDialog");
        }
    }
}
