/*
 * Shows one image, given as a URL argument, in a full-width dialog sized to the host activity's
 * visible window. newInstance stores the URL under "img_url", and onViewInitialized reads it back
 * from there. createBinding builds the view binding by hand. onCreateView sizes the dialog window
 * before the base class creates the view. onViewInitialized loads the image with Glide and wires
 * the clicks that dismiss the dialog. Because the back key is swallowed, tapping the image or the
 * row around it is how the dialog closes.
 */
package com.android.youzhuan.v2.dialog.feedback;

import ui.base.dialog.BaseDialogFragment;
import ui.base.dialog.DialogView;
import app.ui.binding.ImageRowBinding;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BasePresenter;
import com.bumptech.glide.Glide;
import com.zw.youpai.R;

public final class ImagePreviewDialog extends BaseDialogFragment {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public boolean isDialogCancelable() {
        return true;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater) {
        // Inflated without a parent. The layout's root must be a LinearLayout, since the cast
        // below fails with a ClassCastException otherwise.
        View view = layoutInflater.inflate(R.layout.dialog_img_preview, null, false);
        ImageView image = (ImageView) view.findViewById(R.id.iv_pic_preview);
        // A missing image view is reported by its resource name here, instead of surfacing later
        // as a null field.
        if (image == null) {
            String resourceName = view.getResources().getResourceName(R.id.iv_pic_preview);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout layout = (LinearLayout) view;
        // The root LinearLayout fills two of the binding's three view arguments.
        ImageRowBinding inflate = new ImageRowBinding(layout, image, layout);
        return inflate;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Window window;
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before content is added,
            // which is why this runs before super.onCreateView.
            dialog.requestWindowFeature(1);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null && (window = dialog2.getWindow()) != null) {
            View decorView = window.getDecorView();
            // Clearing the decor padding lets the window reach the full width set below.
            decorView.setPadding(0, 0, 0, 0);
            Activity activity = getActivity();
            Rect rect = new Rect();
            if (activity != null) {
                Window window2 = activity.getWindow();
                if (window2 != null) {
                    View decorView2 = window2.getDecorView();
                    if (decorView2 != null) {
                        // The visible display frame leaves out system decorations such as the
                        // status bar. If the activity or its window is absent, rect stays empty
                        // and its height is 0.
                        decorView2.getWindowVisibleDisplayFrame(rect);
                    }
                }
            }
            // For example, a visible frame 2340 px tall gives a dialog 2340 px tall, while an
            // empty rect gives 0 and takes the fallback below.
            int height = rect.height();
            WindowManager.LayoutParams attributes = window.getAttributes();
            WindowManager.LayoutParams layoutParams = attributes;
            // -1 is MATCH_PARENT, so the dialog spans the window's whole width.
            layoutParams.width = -1;
            // Fall back to match_parent when the visible frame is unknown
            int i = -1;
            if (height != 0) {
                i = height;
            }
            layoutParams.height = i;
            window.setAttributes(layoutParams);
        }
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    public static ImagePreviewDialog newInstance(String str) {
        ImagePreviewDialog imagePreviewDialog = new ImagePreviewDialog();
        Bundle bundle = new Bundle();
        bundle.putString("img_url", str);
        imagePreviewDialog.setArguments(bundle);
        return imagePreviewDialog;
    }

    @Override
    public BasePresenter<DialogView> createPresenter() {
        // An anonymous presenter bound to this dialog that adds no behaviour of its own.
        return new BasePresenter<DialogView>(this) {};
    }

    @Override
    public void onViewInitialized() {
        Bundle arguments = getArguments();
        // If the arguments are missing, the URL is null and is still handed to Glide.
        String str = arguments == null ? null : arguments.getString("img_url");
        Glide.with(((ImageRowBinding) getBinding()).image).load(str).into(((ImageRowBinding) getBinding()).image);
        ((ImageRowBinding) getBinding()).image.setOnClickListener(view -> dismiss());
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Consume the back key (key code 4)
            dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
                // Returning true marks the back key as handled, so back does not cancel the dialog
                // even though isDialogCancelable returns true. Every other key returns false.
                if (keyCode != 4) {
                    return false;
                }
                return true;
            });
        }
        ((ImageRowBinding) getBinding()).contentRow.setOnClickListener(view -> dismiss());
    }
}
