/*
 * Moves the achievement pager forward one page on a click, using setCurrentItem's default smooth
 * scroll.
 */
package app.user.dialog.listener;

import app.ui.binding.PagerBinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class NextPageClickListener implements View.OnClickListener {
    public final AchievementDetailDialog dialog;

    @Override
    public final void onClick(final View view) {
        AchievementDetailDialog dialog = this.dialog;
        int currentItem = ((PagerBinding) dialog.getBinding()).pageContainer.getCurrentItem();
        // The current page is compared with the adapter's item count; for example, with 5 items,
        // page 2 becomes page 3.
        if (currentItem < dialog.getAdapter().getItemCount()) {
            ViewPager2 pager = ((PagerBinding) dialog.getBinding()).pageContainer;
            currentItem++;
            pager.setCurrentItem(currentItem);
        }
    }

    public NextPageClickListener(final AchievementDetailDialog dialog) {
        this.dialog = dialog;
    }
}
