/*
 * Makes the search box visible on click, then posts a FocusRequestRunnable for it to the view's
 * message queue.
 */
package app.search.listeners;

import android.view.View;

import app.ui.activitystack.FocusRequestRunnable;
import app.ui.binding.SearchBinding;

public final class SearchBoxFocusListener implements View.OnClickListener {

    public final SearchBinding binding;

    @Override
    public final void onClick(View view) {
        SearchBinding searchBinding = this.binding;
        // 显示搜索框
        View etSearch = searchBinding.etSearch;
        etSearch.setVisibility(0);
        View searchView = searchBinding.etSearch;
        if (searchView != null) {
            // Posting runs the runnable from the view's message queue after this click handler
            // returns, not inside it.
            searchView.post(new FocusRequestRunnable(searchView));
        }
    }

    public SearchBoxFocusListener(SearchBinding binding) {
        this.binding = binding;
    }
}
