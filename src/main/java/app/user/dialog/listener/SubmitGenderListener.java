/*
 * Submits the gender chosen in ChooseGendarDialog. While the gender is still -1, meaning no choice
 * has been made, it only shows a toast. Otherwise it builds a one-entry map under the key sex and
 * launches SubmitGenderTask with that map in the dialog's RxLifeScope, with failures sent to
 * AdConstants.ERROR_HANDLER.
 */
package app.user.dialog.listener;

import app.sync.util.CommonUtils;
import app.net.http.AdConstants;
import app.task.serial.AppContext;

import android.view.View;

import androidx.lifecycle.RxLifeKt;

import com.android.youzhuan.v2.dialog.user.ChooseGendarDialog;

import java.util.Map;

import kotlin.Pair;

public final class SubmitGenderListener implements View.OnClickListener {
    public final ChooseGendarDialog dialog;

    @Override
    public final void onClick(final View view) {
        ChooseGendarDialog dialog = this.dialog;
        int gender = dialog.gender;
        if (gender == -1) {
            CommonUtils.showToast("\u672a\u9009\u62e9\u6027\u522b");
        } else {
            // The gender is boxed into an Integer for the map; for example, gender 0 gives
            // {sex=0}.
            Integer sex = gender;
            Map map = AppContext.mapOf(new Pair<>("sex", sex));
            RxLifeKt.getRxLifeScope(dialog).launch(new SubmitGenderTask(map, dialog, null),
                    AdConstants.ERROR_HANDLER, null, null);
        }
    }

    public SubmitGenderListener(final ChooseGendarDialog dialog) {
        this.dialog = dialog;
    }
}
