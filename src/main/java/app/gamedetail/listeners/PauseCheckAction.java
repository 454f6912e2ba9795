/*
 * Callback that acts only on a TRUE argument. It checks whether the loaded game's schedule is
 * paused and, if a pause message exists, shows it in a tip dialog. In either case it then asks the
 * presenter to bind the game and reload its details. The paused flag is inverted for the reload
 * call, so a paused game reloads with false and an active one with true.
 */
package app.gamedetail.listeners;

import app.data.model2.GameDetailData;
import app.data.model2.ScheduleInfoData;
import app.data.model2.TaskInfoUtils;
import ui.base.dialog.BaseDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;
import com.android.youzhuan.v2.dialog.common.SimpleTipDialog;
import com.android.youzhuan.v2.presenter.gamedetail.GameDetailPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PauseCheckAction extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final GameDetailsV3Activity activity;

    public PauseCheckAction(GameDetailsV3Activity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean o) {
        boolean confirmed = Intrinsics.areEqual(o, Boolean.TRUE);
        if (confirmed) {
            ScheduleInfoData schedule_info;
            GameDetailData gameDetailData = activity.gameData;
            // Defaults to not paused when the game data or its schedule info is missing.
            boolean z = false;
            // The assignment inside the condition runs only when game data exists, so isPaused is
            // read only when both values are non-null.
            if (gameDetailData != null && (schedule_info = gameDetailData.getSchedule_info()) != null) {
                z = schedule_info.isPaused();
            }

            if (z) {
                GameDetailData gameData = activity.gameData;
                String message = gameData == null ? null : TaskInfoUtils.pauseMessage(gameData);
                // A null or empty message shows no dialog, but the bind and reload below still
                // run.
                if (!(message == null || message.length() == 0)) {
                    // pauseMessage is computed again from activity.gameData here instead of
                    // reusing message.
                    BaseDialogFragment dialog = SimpleTipDialog.Factory.newInstance$default(SimpleTipDialog.Companion, TaskInfoUtils.pauseMessage(activity.gameData), null, null, 6);

                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    dialog.show(fragmentManager, "SimpleTipDialog");
                }

            }
            ((GameDetailPresenter) activity.getPresenter()).gameBind(activity.gameId);
            ((GameDetailPresenter) activity.getPresenter()).getGameDetail(activity.gameId, !z);
        }
        return Unit.INSTANCE;
    }
}
