/*
 * Shows the first new-user task guide and holds the static state its steps share. showTaskGuide
 * builds a one-page highlight dialog around a view, and its NewUserGuideStep moves on to the game
 * list. guideScale orders the stages: at most 1.0 lets the guide show, 1.5 means it has been
 * shown, and 2.0 means the game list was opened. The ViewHolder instances are drawn listeners that
 * cut rounded holes over views registered later.
 */
package app.newuser.guide;

import app.cyratra.utils.FenroNiaUtils;
import guide.builder.GuideBuilder;
import guide.builder.GuideController;
import app.main.core.ui.guide.page.GuideDialogConfig;
import app.base.core.widget.guide.highlight.GuideDialogFragment;
import app.main.core.ui.guide.page.GuideLayoutParams;
import app.ui.activitystack.Logger2;
import guide.highlight.listener.HighlightListeners;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

import com.zw.youpai.R;

import java.lang.ref.WeakReference;
import java.util.Objects;

import app.sync.util.CommonUtils;

public final class NewUserTaskGuide {
    public static final NewUserTaskGuide INSTANCE;
    public static boolean gameListOpened;
    /**
     * Stage marker, read and raised by showTaskGuide and NewUserGuideStep. It starts at 0 and only
     * ever increases in the shown code.
     */
    public static float guideScale;

    public static ViewHolder guideHolder;

    public static ViewHolder tipHolder;
    public static WeakReference<GuideController> currentGuide = null;

    /**
     * A guide area whose view is registered later (by the screen that shows it). Passed to a
     * highlight without a target view, it clears the view's bounds when the highlight is drawn;
     * the highlight's rect then holds only the margins, or a fixed height.
     */
    public static final class ViewHolder implements HighlightListeners.OnDrawnListener {

        public WeakReference<View> viewRef = null;

        /**
         * The argument is ignored, so viewRef stays null until a caller assigns it directly. Until
         * then, onHighlightDrawn does nothing.
         */
        public ViewHolder(WeakReference<View> reference) {
        }

        @Override
        public void onHighlightDrawn(Canvas canvas, RectF rect) {
            // If the view is collected or not shown, nothing is cleared.
            View view = viewRef == null ? null : viewRef.get();
            if (view == null || !view.isShown()) {
                return;
            }
            int[] location = new int[2];
            view.getLocationInWindow(location);
            // A fixed height makes the margin box taller than wide; it then gives the bottom.
            float bottom = rect.height() > rect.width() ? location[1] + rect.bottom
                    : location[1] + view.getHeight() + rect.bottom;
            // Example: a 300x80 view at window (100,200) with margins left -10, top -10, right 10,
            // bottom 10. The box is 20 by 20, so it is not taller than wide, and the area becomes
            // (90, 190, 410, 290).
            RectF area = new RectF(location[0] + rect.left, location[1] + rect.top,
                    location[0] + view.getWidth() + rect.right, bottom);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // CLEAR erases the pixels under the shape, leaving a transparent rounded hole with a
            // 15dp radius in the drawn layer.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            float round = CommonUtils.dp2px(15.0f);
            canvas.drawRoundRect(area, round, round, paint);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ViewHolder)) {
                return false;
            }
            WeakReference<View> reference = this.viewRef;
            WeakReference<View> reference2 = ((ViewHolder) obj).viewRef;
            // WeakReference keeps identity equality. Two holders are therefore equal only when
            // they share one reference object or both have none, which is the initial state of
            // guideHolder and tipHolder.
            return Objects.equals(reference, reference2);
        }

        @Override
        public int hashCode() {
            WeakReference<View> attributeName = this.viewRef;
            return attributeName == null ? 0 : attributeName.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder newBuilder = new StringBuilder("ViewHolder(viewRef=");
            newBuilder.append(this.viewRef);
            newBuilder.append(')');
            return newBuilder.toString();
        }

    }

    public final void showTaskGuide(Activity ctx, View view) {
        Logger2.logInfo("showNewUserTaskGuide");
        // Once the guide has been shown (1.5) or passed (2.0), repeat calls return here. The stage
        // is raised before showing, so a call made while the dialog is up is also ignored.
        if (NewUserTaskGuide.guideScale > 1.0f) {
            return;
        }
        NewUserTaskGuide.guideScale = 1.5f;
        GuideBuilder builder = new GuideBuilder(ctx);
        builder.label = "showNewUserTaskGuide";
        builder.alwaysShow = true;
        GuideDialogFragment newInstance = new GuideDialogFragment();
        newInstance.everywhereCancelable = true;
        // Tapping through runs NewUserGuideStep, which raises the stage to 2.0 and may open the
        // game list.
        newInstance.step = new NewUserGuideStep(ctx);
        int offsetX = CommonUtils.dp2px(15.0f);
        int offsetY = CommonUtils.dp2px(3.0f);
        int offsetYAlt = CommonUtils.dp2px(3.0f);
        int padding = CommonUtils.dp2px(3.0f);
        int round = CommonUtils.dp2px(3.0f);
        GuideDialogConfig config = new GuideDialogConfig();
        config.layoutParams = new GuideLayoutParams(R.layout.layout_guide_tip0, 48, CommonUtils.dp2px(64.0f));
        config.clickListener = NewUserTaskClickListener.INSTANCE;
        // The fragment must be configured with its target view, dp offsets and tip layout before
        // it is added as a page and the builder is shown.
        FenroNiaUtils.showGuide(newInstance, view, null, offsetX, offsetY, offsetYAlt, padding, round, config, 0, null, 770);
        builder.addPage(newInstance);
        builder.build().show();
    }

    static {
        NewUserTaskGuide instance = new NewUserTaskGuide();
        INSTANCE = instance;
        // Both holders start without a view, so they clear nothing until the screens that own the
        // views fill in viewRef.
        NewUserTaskGuide.tipHolder = new ViewHolder(null);
        NewUserTaskGuide.guideHolder = new ViewHolder(null);
    }

}
