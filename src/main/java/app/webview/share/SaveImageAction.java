/*
 * No-argument action that queues a QrCodeTask on the task executor. The task gets the stored file
 * name, size and label, the activity's context and a fresh ResultHolder.
 */
package app.webview.share;

import app.lib.task.executor.TaskExecutor;
import app.cyratra.utils.QrCodeTask;

import android.content.Context;

import com.android.youzhuan.v2.activity.common.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveImageAction extends Lambda<Unit> implements Function0<Unit> {
    public final String fileName;
    public final int size;
    public final String label;
    public final WebViewActivity activity;

    @Override
    public Unit invoke() {
        Context context = this.activity.getContext();
        String str = this.fileName;
        int i = this.size;
        String str2 = this.label;
        // A new holder is created on every invocation, so one run's holder is never reused by the
        // next.
        ResultHolder resultHolder = new ResultHolder();
        // A null context fails here, before anything is queued, rather than inside the task.
        Intrinsics.checkNotNullParameter(context, "context");
        TaskExecutor.execute(new QrCodeTask(str, i, str2, context, resultHolder));
        return Unit.INSTANCE;
    }

    public SaveImageAction(WebViewActivity webViewActivity, String str, int i, String str2) {
        super(0);
        this.activity = webViewActivity;
        this.fileName = str;
        this.size = i;
        this.label = str2;
    }
}
