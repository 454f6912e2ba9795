/*
 * Binds game label tags, each a single TextView showing the label name. A non-empty, parsable
 * color string sets the text color and the stroke of a GradientDrawable background. An empty or
 * unparsable color falls back to a fixed text color and the default tag background. The stroke
 * width is computed as 0.5dp in pixels on the first bind and cached in strokeWidth.
 */
package adapter.home.game;

import app.util.StringUtils;
import app.data.model2.GameLabelData;
import app.ui.binding.TwoTextBinding;
import app.binding.adapter.BindingAdapter;
import app.binding.adapter.ViewBindingHolder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zw.youpai.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import me.jessyan.autosize.utils.AutoSizeUtils;

public final class GameTagAdapter extends BindingAdapter {
    /**
     * Zero means not yet computed; convert fills it in lazily because it needs a context.
     */
    public int strokeWidth;

    public GameTagAdapter(List list) {
        super(list);
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = StringUtils.inflate(inflater, "inflater", parent, "parent",
                R.layout.item_game_list_tag, parent, false);
        // The inflated root itself is the tag's TextView, so it is checked before being cast.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) view;
        // The same TextView serves as both the binding root and its title view.
        TwoTextBinding binding = new TwoTextBinding(textView, textView);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return binding;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        ViewBindingHolder bindingHolder = (ViewBindingHolder) holder;
        GameLabelData label = (GameLabelData) item;
        Intrinsics.checkNotNullParameter(bindingHolder, "holder");
        Intrinsics.checkNotNullParameter(label, "item");
        TwoTextBinding binding = (TwoTextBinding) bindingHolder.binding;
        if (this.strokeWidth == 0) {
            this.strokeWidth = AutoSizeUtils.dp2px(getContext(), 0.5f);
        }
        binding.titleText.setText(label.getName());
        if (!TextUtils.isEmpty(label.getColor())) {
            // Color.parseColor throws IllegalArgumentException on an unknown format, such as a
            // five-digit "#12345". That exception is caught, and control falls through to the
            // default styling below.
            try {
                int parseColor = Color.parseColor(label.getColor());
                Drawable background = binding.titleText.getBackground();
                if ((background instanceof GradientDrawable)) {
                    // mutate() gives this view its own drawable state, so setting the stroke does
                    // not recolor other tags sharing the same background.
                    background = background.mutate();
                    ((GradientDrawable) background).setStroke(this.strokeWidth, parseColor);
                }
                binding.titleText.setTextColor(parseColor);
                // A background that is not a GradientDrawable is set back unchanged; only the text
                // color differs.
                binding.titleText.setBackground(background);
                return;
            } catch (Exception unused) {
            }
        }
        // The default path also resets the background resource, clearing any colored stroke a
        // recycled view kept from an earlier label.
        TextView textView = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "tvGameTag");
        textView.setTextColor(Color.parseColor("#FF9000"));
        textView.setBackgroundResource(R.drawable.bg_home_game_list_tag);
    }


}
