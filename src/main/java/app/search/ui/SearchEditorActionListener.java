/*
 * Handles the keyboard's search action on the search field. It hides the soft keyboard and submits
 * the field's current text to the view's query listener. Returning true marks the action as
 * consumed; any other action id returns false, so the default handling applies.
 */
package app.search.ui;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.cmcm.cmgame.search.CmSearchActivity;
import com.cmcm.cmgame.search.CmSearchView;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final CmSearchView searchView;

    public SearchEditorActionListener(CmSearchView input) {
        searchView = input;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 3 is the IME "search" action
        if (actionId == 3) {
            CmSearchView searchView = this.searchView;
            int i = CmSearchView.searchMode;
            InputMethodManager imm = (InputMethodManager) searchView.getContext().getSystemService("input_method");
            // getSystemService can return null; the keyboard then stays open, but the query is
            // still submitted.
            if (imm != null) {
                imm.hideSoftInputFromWindow(searchView.getWindowToken(), 2);
            }
            CmSearchView.OnQueryListener listener = searchView.queryListener;
            if (listener != null) {
                // The listener is cast to the activity's SearchQueryListener, so any other
                // OnQueryListener implementation throws ClassCastException here.
                String query = searchView.editText.getText().toString();
                ((CmSearchActivity.SearchQueryListener) listener).onQuerySubmit(query);
            }
            return true;
        }
        return false;
    }
}
