/*
 * Moves the achievement pager back one page on a click, using setCurrentItem's default smooth
 * scroll.
 */
package app.user.dialog.listener;

import app.ui.binding.PagerBinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PrevClickListener implements View.OnClickListener {
    public final AchievementDetailDialog dialog;

    @Override
    public final void onClick(final View view) {
        int currentItem = ((PagerBinding) this.dialog.getBinding()).pageContainer.getCurrentItem();
        // At page 0 the click does nothing, so the index never goes below zero; for example, page
        // 3 becomes page 2.
        if (currentItem > 0) {
            ViewPager2 pager = ((PagerBinding) this.dialog.getBinding()).pageContainer;
            currentItem--;
            pager.setCurrentItem(currentItem);
        }
    }

    public PrevClickListener(final AchievementDetailDialog dialog) {
        this.dialog = dialog;
    }
}
