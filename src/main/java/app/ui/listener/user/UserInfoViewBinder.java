package app.ui.listener.user;

import android.view.View;
import android.widget.TextView;

import com.android.youzhuan.v2.activity.user.UserInfoActivity;
import com.zw.youpai.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wires the custom layout of a pickerview picker for UserInfoActivity. The library hands the
 * inflated view to customLayout. The root gets NoOpClickListener so that taps on blank areas are
 * consumed. The close and finish views get listeners bound to the activity.
 */
public final class UserInfoViewBinder implements com.bigkoo.pickerview.listener.CustomListener {
    public final UserInfoActivity activity;

    public UserInfoViewBinder(UserInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void customLayout(View v) {
        UserInfoActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        v.setOnClickListener(NoOpClickListener.INSTANCE);
        TextView tvFinish = v.findViewById(R.id.tv_finish);
        View ivClose = v.findViewById(R.id.iv_close);
        // Both lookups are null-checked, so a layout lacking iv_close or tv_finish simply gets no
        // handler for that view.
        if (ivClose != null) {
            ivClose.setOnClickListener(new UserInfoBackClickListener(this$0));
        }
        if (tvFinish != null) {
            tvFinish.setOnClickListener(new PickerRefreshClickListener(this$0));
        }
    }
}
