/*
 * Shows search suggestions as rows with a search icon and a game name, highlighting the current
 * keyword inside each title. inflateBinding builds a SimpleTextBinding2 from item_search_tip.
 * convert writes either the plain title or the result of RankTextUtils.highlight, using a color
 * resolved through the adapter's context. The keyword field is read on every bind, so rows reflect
 * a new keyword only once they are rebound.
 */
package app.tabs.search;

import app.ui.binding.SimpleTextBinding2;
import app.data.model2.SearchRecommendData;
import app.binding.adapter.ViewBindingHolder;
import app.binding.adapter.BindingAdapter;
import app.task.serial.AppContext;
import app.cyratra.utils.RankTextUtils;

import app.util.StringUtils;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zw.youpai.R;

import java.util.List;

public final class GameSearchTipAdapter extends BindingAdapter<SearchRecommendData, SimpleTextBinding2> {
    public static final int DEFAULT_STATE;
    /**
     * Holds the common_text_color_dark color from TextColorInitializer, and it is read only for
     * rows bound while a keyword is set.
     */
    public final Lazy textColor;
    /**
     * Null or empty means titles are shown without highlighting.
     */
    public String keyword;

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        SearchRecommendData item = (SearchRecommendData) data;
        ViewBindingHolder bindingHolder = (ViewBindingHolder) holder;
        Intrinsics.checkNotNullParameter(bindingHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        SimpleTextBinding2 binding = (SimpleTextBinding2) bindingHolder.binding;
        String currentKeyword = this.keyword;
        boolean keywordEmpty = currentKeyword == null || currentKeyword.length() == 0;

        TextView labelText = binding.labelText;
        String gameTitle = item.getGame_title();
        CharSequence displayText = (CharSequence) gameTitle;
        // without a keyword the title is shown as is
        if (!keywordEmpty) {
            // Highlight gets an empty string in place of a null title, so it is never passed null.
            if (gameTitle == null) {
                gameTitle = "";
            }

            displayText = (CharSequence) RankTextUtils.highlight(gameTitle, currentKeyword, ((Number) this.textColor.getValue()).intValue());
        }

        labelText.setText(displayText);
    }

    @Override
    public SimpleTextBinding2 inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = StringUtils.inflate(layoutInflater, "inflater", viewGroup, "parent", R.layout.item_search_tip, viewGroup, false);
        // viewId tracks the last ID looked up, so the exception below names the missing view. If
        // the icon is found but the name is not, it reports tv_game_name.
        int viewId = R.id.iv_search_icon;
        ImageView searchIcon = (ImageView) view.findViewById(viewId);
        if (searchIcon != null) {
            viewId = R.id.tv_game_name;
            TextView gameName = (TextView) view.findViewById(viewId);
            if (gameName != null) {
                SimpleTextBinding2 binding = new SimpleTextBinding2((ConstraintLayout) view, searchIcon, gameName);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
                return binding;
            }
        }

        // Reached only when a required child is absent, and getResourceName turns the numeric ID
        // into its resource name for the message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Function0 that returns the color int from the adapter's context, boxed as Integer for the
     * Lazy that holds it.
     */
    final class TextColorInitializer extends Lambda<Integer> implements Function0<Integer> {
        TextColorInitializer() {
            super(0);
        }

        @Override
        public Integer invoke() {
            return this.getTextColor();
        }

        public final int getTextColor() {
            return ContextCompat.getColor(GameSearchTipAdapter.this.getContext(), R.color.common_text_color_dark);
        }
    }

    public GameSearchTipAdapter(List data) {
        super(data);
        // The initializer is handed to AppContext.lazy, and convert later reads the result through
        // getValue as a Number.
        this.textColor = AppContext.lazy(new TextColorInitializer());
    }

    static {
        DEFAULT_STATE = 0;
    }

}
