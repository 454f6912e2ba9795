/*
 * A ViewPager page transformer for level pages that scales, shifts and fades each page's icon and
 * description by the page's distance from the centre. position is clamped to [-1, 1] and turned
 * into a factor of 1 at the centre, falling to 0 one page away. That factor sets the view scale
 * (0.23 to 1), vertical offsets derived from dp, and the text alpha (0.5 to 1). The centred page
 * loads its icon through Glide from the image view's vipLevelImage tag; pages exactly one away
 * show an inactive drawable.
 */
package app.cyratra.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.ui.activitystack.Logger2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zw.youpai.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public final class LevelPageTransformer implements ViewPager.PageTransformer {
    /**
     * Both offsets are computed once, on the first call, from 14 dp and 7 dp, using that page's
     * context.
     */
    public Integer iconOffset;
    public Integer textOffset;

    @Override
    public void transformPage(View page, float position) {
        if (iconOffset == null) {

            iconOffset = AutoSizeUtils.dp2px(page.getContext(), 14);
            textOffset = AutoSizeUtils.dp2px(page.getContext(), 7);
        }

        Logger2.logInfo("position:" + position + " page:" + ((TextView)page.findViewById(R.id.tv_level_desc)).getText());

        // After clamping, pages more than one position away are drawn the same as immediate
        // neighbours.
        if (position < -1) {
            position = -1;
        } else if (position > 1) {
            position = 1;
        }

        ImageView iconImageView = page.findViewById(R.id.iv_icon_user_level_pic);
        TextView levelDescTextView = page.findViewById(R.id.tv_level_desc);
        // Exact float comparisons: while a swipe is in progress neither branch runs, and the icon
        // keeps the image it last had.
        boolean pageSelected = position == 0;
        boolean pageOffset = position == -1 || position == 1;
        if (pageSelected) {
            Glide.with(iconImageView)
                    .load(iconImageView.getTag(R.id.vipLevelImage))
                    .apply(new RequestOptions().dontAnimate())
                    .into(iconImageView);
        } else if (pageOffset && iconImageView != null) {
            iconImageView.setImageResource(R.drawable.shape_user_inactive_level);
        }

        // scale与position 一一对应
        float scale;
        // scale equals 1 - |position|; position -0.4 gives 0.6.
        if (position < 0) {
            scale = 1 + position;
        } else {
            scale = 1 - position;
        }
        // Maps scale from 0..1 onto 0.23..1; a scale of 0.6 gives 0.23 + 0.6 * 0.77 = 0.692.
        float viewScale = 0.23f + scale * (1 - 0.23f);

        int interval = 0;
        if (iconImageView != null) {
            interval = iconOffset == null ? 0 : iconOffset;
            // The icon moves down by iconOffset * (1 - viewScale), which at one page away is 0.77
            // of the offset. The text below moves up by the mirrored amount.
            iconImageView.setTranslationY(interval * (1 - viewScale));
        }

        if (levelDescTextView != null) {
            interval = textOffset == null ? 0 : textOffset;
            levelDescTextView.setTranslationY(-interval * (1 - viewScale));
        }



        // Off centre, the icon scale is capped at 0.5 and the text scale is floored at 0.7, so
        // 0.692 gives an icon at 0.5 and text at 0.7. At the centre the icon returns to 1 and the
        // text scale is not touched.
        if (viewScale != 1) {
            if (iconImageView != null) {
                iconImageView.setScaleX(Math.min(viewScale, 0.5f));
            }
            if (iconImageView != null) {
                iconImageView.setScaleY(Math.min(viewScale, 0.5f));
            }
            if (levelDescTextView != null) {
                levelDescTextView.setScaleX(Math.max(viewScale, 0.7f));
            }
            if (levelDescTextView != null) {
                levelDescTextView.setScaleY(Math.max(viewScale, 0.7f));
            }
        } else {
            if (iconImageView != null) {
                iconImageView.setScaleX(viewScale);
            }
            if (iconImageView != null) {
                iconImageView.setScaleY(viewScale);
            }
        }
        // Alpha runs from 0.5 one page away to 1 at the centre; a scale of 0.6 gives 0.8.
        levelDescTextView.setAlpha(0.5f + scale * (1 - 0.5f));

    }
}
