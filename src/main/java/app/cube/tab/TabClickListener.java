/*
 * Handles a click on a tab view of a CmSlidingTabLayout. It finds the tab's position in the tabs
 * container, moves the ViewPager there, and tells the layout's selection listener whether the tab
 * was newly selected or reselected.
 */
package app.cube.tab;

import app.cube.tab.listener.TabSelectionListener;

import android.view.View;

import com.cmcm.cmgame.common.view.tablayout.CmSlidingTabLayout;

public class TabClickListener implements View.OnClickListener {

   public final CmSlidingTabLayout tabLayout;

   public TabClickListener(CmSlidingTabLayout tabLayout) {
      this.tabLayout = tabLayout;
   }

   @Override
   public void onClick(View view) {
      CmSlidingTabLayout layout = this.tabLayout;
      // A view that is not in the container gives -1, and the click is then ignored.
      int index = layout.tabsContainer.indexOfChild(view);
      if (index != -1) {
         if (layout.viewPager.getCurrentItem() != index) {
            // When snapOnTabClick is set, the page jumps without smooth scrolling; otherwise
            // ViewPager's default animated switch is used.
            if (layout.snapOnTabClick) {
               layout.viewPager.setCurrentItem(index, false);
            } else {
               layout.viewPager.setCurrentItem(index);
            }

            TabSelectionListener listener = layout.tabSelectionListener;
            if (listener != null) {
               listener.onTabSelected(index);
            }
         } else {
            // Clicking the tab already shown does not move the pager; it only reports a
            // reselection.
            TabSelectionListener listener = layout.tabSelectionListener;
            if (listener != null) {
               listener.onTabReselected(index);
            }
         }
      }
   }
}
