package com.cmcm.cmgame.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cmcm.cmgame.R;

import app.search.ui.ClearQueryClickListener;
import app.search.ui.SearchEditorActionListener;
import app.search.ui.SearchTextWatcher;

/** The search box of the game search page: a text field and a clear button. */
public class CmSearchView extends LinearLayout {

    /** Hears the text typed and the search key pressed. */
    public interface OnQueryListener {
        void onQuerySubmit(String query);
    }

    /** IME action of the text field (EditorInfo.IME_ACTION_SEARCH). */
    public static int searchMode = 3;

    public EditText editText;
    public View clearButton;
    public OnQueryListener queryListener;

    public CmSearchView(Context context) {
        this(context, null);
    }

    public CmSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.cmgame_sdk_search_view, this, true);
        editText = findViewById(R.id.cmgame_sdk_search_edit);
        clearButton = findViewById(R.id.cmgame_sdk_search_clear);
        editText.setImeOptions(searchMode);
        editText.setOnEditorActionListener(new SearchEditorActionListener(this));
        editText.addTextChangedListener(new SearchTextWatcher(this));
        clearButton.setOnClickListener(new ClearQueryClickListener(this));
        clearButton.setVisibility(GONE);
    }

    public void setOnQueryListener(OnQueryListener listener) {
        this.queryListener = listener;
    }

    /** Puts a query in the field (the text watcher then searches for it). */
    public void setQuery(String query) {
        editText.setText(query);
        if (query != null) {
            editText.setSelection(query.length());
        }
    }
}
