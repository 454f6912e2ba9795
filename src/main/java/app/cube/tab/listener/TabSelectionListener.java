/*
 * Callbacks for a tab click that either selects a new tab or reselects the current one.
 */
package app.cube.tab.listener;

public interface TabSelectionListener {
   void onTabReselected(int index);

   void onTabSelected(int index);
}
