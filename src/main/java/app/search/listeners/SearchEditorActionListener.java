/*
 * Turns the keyboard's Search or Done action in the search field into a tap on the search button,
 * so both paths run the same search code.
 */
package app.search.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.ui.binding.SearchBinding;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final SearchBinding host;

    public SearchEditorActionListener(final SearchBinding searchBinding) {
        this.host = searchBinding;
    }

    @Override
    public final boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            host.searchButton.performClick();
        }
        // Returning false leaves the action unconsumed, so the framework may still apply its
        // default handling after the click.
        return false;
    }

}
