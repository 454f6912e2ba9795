/*
 * Opens MineTxLogActivity with an explicit intent when clicked.
 */
package app.ui.listener.wallet;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.youzhuan.activity.MineTxLogActivity;

public final class TxLogClickListener implements View.OnClickListener {

    public final TextView view;

    public TxLogClickListener(TextView textView) {
        this.view = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The context comes from the stored text view, not the clicked view argument.
        Context context = this.view.getContext();
        context.startActivity(new Intent(context, MineTxLogActivity.class));
    }
}
