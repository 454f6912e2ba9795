/*
 * Shows a limit-open prompt dialog built from a JSON argument. createBinding inflates the layout
 * and checks four required child views, failing fast with the name of the first one absent.
 * onViewInitialized parses the "adv_data" argument into a HomeConfig and fills the views from its
 * prompt: description text with highlighted key words, button title and rounded image. It also
 * wires the close and action clicks. Every later access casts getBinding() to CompactItemBinding,
 * so it relies on the binding returned by createBinding.
 */
package com.android.youzhuan.v2.dialog.home;

import ui.base.dialog.DialogView;
import ui.base.dialog.BaseDialogFragment;
import app.ui.binding.CompactItemBinding;
import app.data.model.HomeConfig;
import app.utils.GlideRoundTransform;
import com.app.core.ui.dialog.listener.CloseClickListener;
import com.app.core.ui.dialog.listener.ActionClickListener;
import com.google.gson.Gson;
import com.zw.youpai.R;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BasePresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LimitOpenDialog extends BaseDialogFragment {

    public static final int DEFAULT_FLAG = 0;
    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and not attached, so the root is standalone and is later cast to
        // LinearLayout; a different layout root type would throw ClassCastException.
        View root = inflater.inflate(R.layout.dialog_limit_open, null, false);
        // missingId is advanced before each lookup, so when a lookup returns null it already holds
        // that view's id; e.g. if iv_img is absent the loop exits with missingId == R.id.iv_img.
        int missingId = R.id.iv_close;
        ImageView closeView = (ImageView) root.findViewById(R.id.iv_close);
        if (closeView != null) {
            missingId = R.id.iv_img;
            ImageView imageView = (ImageView) root.findViewById(R.id.iv_img);
            if (imageView != null) {
                missingId = R.id.tv_btn;
                TextView buttonView = (TextView) root.findViewById(R.id.tv_btn);
                if (buttonView != null) {
                    missingId = R.id.tv_des;
                    TextView descriptionView = (TextView) root.findViewById(R.id.tv_des);
                    if (descriptionView != null) {
                        return new CompactItemBinding((LinearLayout) root, closeView, imageView, buttonView, descriptionView);
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName yields the full "package:id/name"
        // form used in the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public BasePresenter<DialogView> createPresenter() {
        // Anonymous subclass with no overrides, so the presenter adds nothing beyond
        // BasePresenter's own behavior.
        return new BasePresenter<DialogView>(this) {
        };
    }

    @Override
    public void onViewInitialized() {
        Gson gson = new Gson();
        Bundle bundle = getArguments();
        // Gson returns null for a null JSON string, so missing arguments or a missing "adv_data"
        // key give a null config.
        HomeConfig config = gson.fromJson(bundle == null ? null : bundle.getString("adv_data"), HomeConfig.class);

        ((CompactItemBinding) getBinding()).imageSub.setOnClickListener(new CloseClickListener(this));

        // With no config, only the close listener is wired; the button keeps its layout text and
        // gets no action listener.
        if (config != null) {
            if (config.getPrompt().getContent() != null) {
                int color = Color.parseColor("#FF4F48");
                // stringPlus concatenates with "", so a null key_bold becomes the literal text
                // "null" used as the search key.
                String description = Intrinsics.stringPlus(config.getPrompt().getContent(), "");
                String highlightText = Intrinsics.stringPlus(config.getPrompt().getKey_bold(), "");

                SpannableString spannableString = new SpannableString(description);

                // key_bold is quoted and matched as literal text. An empty key matches at every
                // position with zero-length spans.
                Pattern pattern = Pattern.compile(Pattern.quote(highlightText));
                // The matcher scans the SpannableString as a CharSequence. For content "Open 3
                // times, 3 left" and key "3", it finds [5,6) and [14,15), and each gets its own
                // red span.
                Matcher matcher = pattern.matcher(spannableString);

                // Color every match of the bold key inside the description
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading onto text inserted
                    // at a match's edges.
                    spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                ((CompactItemBinding) getBinding()).textSite.setText(spannableString);
            }

            if (config.getPrompt().getTarget_title() != null) {
                ((CompactItemBinding) getBinding()).textOrder.setText(config.getPrompt().getTarget_title());
            }

            if (config.getPrompt().getImage_url() != null) {
                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop()
                        .transform(new GlideRoundTransform(8));
                // Glide.with(view) ties the load to that view's lifecycle, so the request is
                // dropped if the view goes away.
                Glide.with(((CompactItemBinding) getBinding()).imageVisible)
                        .load(config.getPrompt().getImage_url())
                        .apply(requestOptions)
                        .into(((CompactItemBinding) getBinding()).imageVisible);
            }

            ((CompactItemBinding) getBinding()).textOrder.setOnClickListener(new ActionClickListener(this, config));
        }

    }

}
