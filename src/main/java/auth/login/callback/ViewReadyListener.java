/*
 * Callback handed an Android Context together with a View.
 */
package auth.login.callback;

import android.content.Context;
import android.view.View;

public interface ViewReadyListener {
    void onViewReady(Context context, View view);
}
