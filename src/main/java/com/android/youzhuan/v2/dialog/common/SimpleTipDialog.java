/*
 * Shows a tip dialog whose title, message and button text are passed in fragment arguments under
 * the keys TITLE, MESSAGE and BUTTON. Factory.newInstance packs them into a Bundle, and
 * onViewInitialized reads them back. It renders the message as plain text or as HTML with a custom
 * size tag handler. It then lays the dialog out by whether a button and a title are present and
 * whether the message is under 16 characters. Confirm and close clicks go to separate listeners,
 * and a dismiss callback can be stored through setOnTipDismissListener.
 */
package com.android.youzhuan.v2.dialog.common;

import ui.base.dialog.BaseDialogFragment;
import ui.base.dialog.DialogView;

import app.ui.binding.TipDialogBinding;
import app.cyratra.utils.MarginUtils;
import app.cyratra.utils.TextSizeTagHandler;

import com.app.main.ui.dialog.common.ConfirmClickListener;
import com.app.main.ui.dialog.common.CloseClickListener;

import kotlin.text.StringsKt;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BasePresenter;
import com.zw.youpai.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import me.jessyan.autosize.utils.AutoSizeUtils;

public final class SimpleTipDialog extends BaseDialogFragment {
    /**
     * Entry point for creating dialogs; call newInstance on it rather than the constructor.
     */
    public static final Factory Companion = new Factory(null);
    /**
     * Stays null until setOnTipDismissListener is called.
     */
    public DismissListener dismissListener;

    @Override
    public BasePresenter<DialogView> createPresenter() {
        // Anonymous presenter bound to this dialog; it adds no logic.
        return new BasePresenter<DialogView>(this) {};
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        TipDialogBinding inflate = TipDialogBinding.inflate(inflater);
        return inflate;
    }

    @Override
    public void onViewInitialized() {
        String value;
        Bundle titleArgs = getArguments();
        // Title and button stay null when arguments are missing, while message falls back to "",
        // so the length and contains checks below never see null.
        String title = titleArgs != null ? titleArgs.getString("TITLE") : null;
        Bundle messageArgs = getArguments();
        String message = "";
        if (messageArgs != null && (value = messageArgs.getString("MESSAGE")) != null) {
            message = value;
        }
        Bundle buttonArgs = getArguments();
        String button = buttonArgs != null ? buttonArgs.getString("BUTTON") : null;
        boolean hasTitle = !TextUtils.isEmpty(title);
        boolean hasButton = !TextUtils.isEmpty(button);
        // For example, a 5-character message is short, but one of exactly 16 characters is not.
        boolean isShort = message.length() < 16;
        ((TipDialogBinding) getBinding()).titleText.setText(title == null ? "" : title);
        // The message is treated as HTML only if it contains one of these four opening tags,
        // matched case-sensitively.
        boolean isHtml = StringsKt.contains(message, "<font", false) || StringsKt.contains(message, "<big", false) || StringsKt.contains(message, "<small", false) || StringsKt.contains(message, "<textsize", false);
        if (isHtml) {
            ((TipDialogBinding) getBinding()).contentText.setText(Html.fromHtml(StringsKt.replace(message, "\n", "<br>", false), null, new TextSizeTagHandler()));
        } else {
            ((TipDialogBinding) getBinding()).contentText.setText(message);
        }
        ((TipDialogBinding) getBinding()).contentText.setScrollBarStyle(16777216);
        ((TipDialogBinding) getBinding()).contentText.setVerticalScrollBarEnabled(true);
        ((TipDialogBinding) getBinding()).contentText.setMovementMethod(new ScrollingMovementMethod());
        ((TipDialogBinding) getBinding()).contentText.setMaxHeight(AutoSizeUtils.dp2px(getContext(), 270.0f));
        ((TipDialogBinding) getBinding()).confirmText.setOnClickListener(new ConfirmClickListener(this));
        ((TipDialogBinding) getBinding()).closeIcon.setOnClickListener(new CloseClickListener(this));
        // Short messages are restyled and get their own margins
        if (hasButton) {
            ((TipDialogBinding) getBinding()).confirmText.setVisibility(0);
            ((TipDialogBinding) getBinding()).closeIcon.setVisibility(8);
            // With a button, the confirm text replaces the close icon. A titled short message is
            // recoloured, centred and given new margins, while a titled long message keeps the
            // layout defaults.
            if (hasTitle) {
                ((TipDialogBinding) getBinding()).titleText.setVisibility(0);
                if (isShort) {
                    ((TipDialogBinding) getBinding()).contentText.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text_color_light));
                    ((TipDialogBinding) getBinding()).contentText.setGravity(17);
                    TextView contentView = ((TipDialogBinding) getBinding()).contentText;
                    MarginUtils.setMargins(contentView, 0, 19, 0, 0, 26);
                    return;
                }
                return;
            }
            ((TipDialogBinding) getBinding()).titleText.setVisibility(8);
            TextView contentView = ((TipDialogBinding) getBinding()).contentText;
            // Without a title, margins depend on length. A short message gets 34, 43 and 18 in the
            // varying slots, and a long one gets 37, 0 and 26.
            MarginUtils.setMargins(contentView, 0, isShort ? 34 : 37, isShort ? 43 : 0, 0, isShort ? 18 : 26);
            return;
        }
        ((TipDialogBinding) getBinding()).confirmText.setVisibility(8);
        ((TipDialogBinding) getBinding()).closeIcon.setVisibility(0);
        // Without a button, only the close icon is offered. Titled short messages are recoloured
        // and re-margined, titled long ones keep the defaults, and untitled messages just hide the
        // title.
        if (hasTitle) {
            ((TipDialogBinding) getBinding()).titleText.setVisibility(0);
            if (!isShort) {
                return;
            }
            ((TipDialogBinding) getBinding()).contentText.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text_color_light));
            TextView contentView = ((TipDialogBinding) getBinding()).contentText;
            MarginUtils.setMargins(contentView, 0, 0, 0, 23, 14);
            return;
        }
        ((TipDialogBinding) getBinding()).titleText.setVisibility(8);
    }

    /**
     * Replaces any previously stored listener.
     */
    public final void setOnTipDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
        }

        /**
         * Null values are stored as they are. onViewInitialized treats a null message as "" and a
         * null title or button as absent.
         */
        public final SimpleTipDialog newInstance(String message, String title, String button) {
            SimpleTipDialog simpleTipDialog = new SimpleTipDialog();
            Bundle bundle = new Bundle();
            bundle.putString("TITLE", title);
            bundle.putString("MESSAGE", message);
            bundle.putString("BUTTON", button);
            simpleTipDialog.setArguments(bundle);
            return simpleTipDialog;
        }

        /**
         * Fills in defaults chosen by mask bits: bit 2 sets the title to null and bit 4 sets the
         * button to "". For example, mask 6 calls newInstance(message, null, ""), which gives a
         * dialog with no title and no confirm text, showing only the close icon.
         */
        public static SimpleTipDialog newInstance$default(Factory factory, String message, String title, String button, int mask) {
            String titleValue;
            String buttonValue;
            if ((mask & 2) != 0) {
                titleValue = null;
            } else {
                titleValue = title;
            }
            if ((mask & 4) != 0) {
                buttonValue = "";
            } else {
                buttonValue = button;
            }
            return factory.newInstance(message, titleValue, buttonValue);
        }
    }

    /**
     * Callback a caller can register to hear that the tip was dismissed.
     */
    public interface DismissListener {
        void onDismiss();
    }
}
