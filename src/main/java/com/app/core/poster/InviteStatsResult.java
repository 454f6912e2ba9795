package com.app.core.poster;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer of the poster pager: the pages beside the current one are drawn smaller
 * (scaleEnabled) and fainter (fadeEnabled), more so the further they are from the middle.
 */
public final class InviteStatsResult implements ViewPager.PageTransformer {
    public boolean scaleEnabled;
    public boolean fadeEnabled;

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        if (scaleEnabled) {
            float scale = 1f - 0.15f * distance;
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
        if (fadeEnabled) {
            page.setAlpha(1f - 0.5f * distance);
        }
    }
}
