/*
 * Empties the search box text on click and leaves visibility, focus and keyboard state as they
 * are.
 */
package app.search.listeners;

import android.view.View;

import app.ui.binding.SearchBinding;

public final class ClearTextClickListener implements View.OnClickListener {

    public final SearchBinding binding;

    @Override
    public final void onClick(View view) {
        SearchBinding searchBinding = this.binding;
        searchBinding.etSearch.setText("");
    }

    public ClearTextClickListener(SearchBinding binding) {
        this.binding = binding;
    }
}
