/*
 * Keeps the previous and next arrows of AchievementDetailDialog in step with the pager's selected
 * page, using the size of the achievement's item list.
 */
package app.user.dialog.listener;

import app.data.model2.AchievementData;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final AchievementData data;
    public final AchievementDetailDialog dialog;

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // n is the last index. A page after 0 shows the previous arrow and a page before n shows
        // the next arrow. For example, with 3 items, page 0 shows only next, page 1 shows both and
        // page 2 shows only previous; a single item hides both.
        final int n = this.data.getList().size() - 1;
        if (position > 0) {
            if (position < n) {
                this.dialog.updateNavigationButtons(true, true);
            } else {
                this.dialog.updateNavigationButtons(true, false);
            }
        } else if (position < n) {
            this.dialog.updateNavigationButtons(false, true);
        } else {
            this.dialog.updateNavigationButtons(false, false);
        }
    }

    public PageChangeListener(final AchievementData list, final AchievementDetailDialog dialog) {
        this.data = list;
        this.dialog = dialog;
    }
}
