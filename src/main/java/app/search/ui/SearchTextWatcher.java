/*
 * Watches the search field. On each change it stores the text as the activity's search key and
 * debounces message 100 on the activity handler. It then shows the clear button only while the
 * field has text.
 */
package app.search.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.cmcm.cmgame.search.CmSearchActivity;
import com.cmcm.cmgame.search.CmSearchView;

public class SearchTextWatcher implements TextWatcher {
    public final CmSearchView searchView;

    public SearchTextWatcher(CmSearchView cmSearchView) {
        this.searchView = cmSearchView;
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        CmSearchView.OnQueryListener queryTextListener = searchView.queryListener;
        if (queryTextListener != null) {
            final String key = charSequence.toString();
            // Assumes the listener is the activity's SearchQueryListener; any other implementation
            // throws ClassCastException.
            CmSearchActivity.SearchQueryListener searchQueryListener = (CmSearchActivity.SearchQueryListener) queryTextListener;
            searchQueryListener.activity.searchKey = key;
            // Each change removes any pending message 100 and queues a new one 300 ms later. The
            // message therefore fires only after 300 ms pass with no further typing.
            searchQueryListener.activity.handler.removeMessages(100);
            searchQueryListener.activity.handler.sendEmptyMessageDelayed(100, 300);
            Log.d("CmSearchActivity", "onQueryTextChange() called with: key = [" + key + "]");
        }
        CmSearchView cmSearchView = searchView;
        // Runs even when no query listener is set, so the clear button always tracks whether the
        // field is empty.
        cmSearchView.clearButton.setVisibility(cmSearchView.editText.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }
}
