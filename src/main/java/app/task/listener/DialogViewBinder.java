/*
 * Sets up the month picker's custom view. It blocks taps on the root and sets the title. It also
 * wires the close icon to CancelClickListener and the finish text to ConfirmClickListener.
 */
package app.task.listener;

import android.view.View;
import android.widget.TextView;

import com.android.youzhuan.v2.activity.task.DailySignActivity;
import com.zw.youpai.R;

import com.bigkoo.pickerview.listener.CustomListener;

public final class DialogViewBinder implements CustomListener {
    public final DailySignActivity activity;

    @Override
    public final void customLayout(View view) {
        DailySignActivity dailySignActivity = activity;
        // Attaching a listener makes the root clickable, so taps on empty parts of the dialog stop
        // there instead of passing through.
        view.setOnClickListener(NoOpClickListener.INSTANCE);
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        // Each view is null-checked, so a layout without one of these IDs skips that step.
        if (textView != null) {
            textView.setText("请选择要查看的月份");
        }
        TextView finishView = (TextView) view.findViewById(R.id.tv_finish);
        View closeView = view.findViewById(R.id.iv_close);
        if (closeView != null) {
            // Each layout call creates new listener objects, all holding the same activity.
            closeView.setOnClickListener(new CancelClickListener(dailySignActivity));
        }
        if (finishView != null) {
            finishView.setOnClickListener(new ConfirmClickListener(dailySignActivity));
        }
    }

    public DialogViewBinder(DailySignActivity activity) {
        this.activity = activity;
    }
}
