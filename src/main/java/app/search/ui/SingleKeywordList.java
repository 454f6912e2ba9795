/*
 * An ArrayList created with the given capacity that holds the keyword as its only initial element
 * and also keeps it in a field.
 */
package app.search.ui;

import java.util.ArrayList;

public class SingleKeywordList extends ArrayList<String> {
    public final String keyword;

    public SingleKeywordList(SearchResultAdapter adapter, int capacity, String keyword) {
        super(capacity);
        this.keyword = keyword;
        add(keyword);
    }
}
