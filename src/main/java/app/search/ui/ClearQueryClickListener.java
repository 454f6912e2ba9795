/*
 * Click handler that empties the search view's edit text, so tapping the bound view clears the
 * current query.
 */
package app.search.ui;

import android.view.View;

import com.cmcm.cmgame.search.CmSearchView;

public class ClearQueryClickListener implements View.OnClickListener {
    public final CmSearchView searchView;

    public ClearQueryClickListener(CmSearchView input) {
        searchView = input;
    }

    @Override
    public void onClick(View view) {
        searchView.editText.setText("");
    }
}
