/*
 * Holds a search screen's header, text input, nested title bar, result list and two further texts,
 * all rooted at a LinearLayout that getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * searchInput, listView, headerText, emptyText, footerText + titleBar。
 */
public final class SearchListBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final TextView headerText;
    /**
     * An EditText, so its current query is read with getText and changes are observed by adding a
     * TextWatcher.
     */
    @NonNull public final EditText searchInput;
    @NonNull public final TitleBarBinding titleBar;
    @NonNull public final RecyclerView listView;
    @NonNull public final TextView emptyText;
    @NonNull public final TextView footerText;

    /**
     * Of the several TextView arguments only some are stored: cancel becomes emptyText and dp
     * becomes footerText. Because all of these share one type, a misordered call still compiles.
     */
    public SearchListBinding(@NonNull LinearLayout root, @NonNull TextView header, @NonNull EditText search,
            @NonNull TitleBarBinding tb, @NonNull RecyclerView list, @NonNull TextView ok,
            @NonNull TextView cancel, @NonNull TextView sp, @NonNull TextView dp,
            @NonNull TextView mmp, @NonNull TextView empty) {
        this.rootLayout = root;
        this.headerText = header;
        this.searchInput = search;
        this.titleBar = tb;
        this.listView = list;
        this.emptyText = cancel;
        this.footerText = dp;
    }

    @NonNull @Override
    public View getRoot() { return rootLayout; }
}
