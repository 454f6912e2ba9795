/*
 * Runs a search when the submit view is clicked. If the box has text, that text is searched. If
 * the box is blank it falls back to the activity's searchKeyword, and if that is also null or
 * blank it shows a toast and stops. In both search paths the keyboard is hidden from the clicked
 * view's window first, and then the presenter's search is called with mask 2.
 */
package app.search.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.sync.util.CommonUtils;
import app.ui.binding.SearchBinding;

import com.android.youzhuan.v2.activity.search.SearchActivity;
import com.android.youzhuan.v2.presenter.search.SearchPresenter;

import kotlin.text.StringsKt;

public final class SearchSubmitListener implements View.OnClickListener {

    public final SearchBinding binding;

    public final SearchActivity activity;

    @Override
    public final void onClick(View view) {
        SearchBinding searchBinding = this.binding;
        SearchActivity searchActivity = this.activity;
        EditText etSearch = searchBinding.etSearch;
        // isBlank treats whitespace-only input such as "   " as empty, so that input takes the
        // keyword fallback.
        if (StringsKt.isBlank(etSearch.getText().toString())) {
            // 搜索框无文本，改用页面当前的关键词搜索
            String keyword = searchActivity.searchKeyword;
            // A null keyword is checked first, so StringsKt.isBlank is never called with null here.
            if (keyword == null || StringsKt.isBlank(keyword)) { // 关键词也为空，提示输入内容
                CommonUtils.showToast("请先输入关键词");
                return;
            }
            // The clicked view's token is used, so the keyboard is dismissed only if that view is
            // attached. Any exception from the service is swallowed so the search still runs.
            if (view != null && view.getWindowToken() != null) {
                try {
                    InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getApplicationContext()
                            .getSystemService("input_method");
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                } catch (Exception ignored) {
                }
            }
            SearchPresenter.search$default((SearchPresenter) searchActivity.getMPresenter(), searchActivity.searchKeyword, false, 2);
            return;
        }
        if (view != null && view.getWindowToken() != null) {
            try {
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getApplicationContext()
                        .getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } catch (Exception ignored) {
            }
        }
        SearchPresenter searchPresenter = (SearchPresenter) searchActivity.getMPresenter();
        EditText searchText = searchBinding.etSearch;
        // The raw text is sent here, surrounding spaces included, because only the blank check
        // above inspects it.
        SearchPresenter.search$default(searchPresenter, searchText.getText().toString(), false, 2);
    }

    public SearchSubmitListener(SearchBinding binding, SearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
}
