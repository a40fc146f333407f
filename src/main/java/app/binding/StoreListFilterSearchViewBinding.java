package app.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import store.list.StoreListViewModel;

/**
 * Binding of layout view_store_list_filter_search (root tagged layout/view_store_list_filter_search_0):
 * the keyword field of the store list's filter sheet, bound to its view model's keywordText.
 */
public class StoreListFilterSearchViewBinding extends PlainBinding {

    public StoreListFilterSearchViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        searchInput = root.findViewById(com.dorritor.kr.catalogue.R.id.search_input);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mViewModel instanceof StoreListViewModel) {
                    ((StoreListViewModel) mViewModel).getKeywordText().set(s.toString());
                }
            }
        });
        // The search key searches with the keyword and tells the sheet (searchClicks).
        searchInput.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH || !(mViewModel instanceof StoreListViewModel)) return false;
            StoreListViewModel model = (StoreListViewModel) mViewModel;
            model.searchStores();
            model.getSearchClicks().onNext(app.config.InstanceHolder.INSTANCE);
            return true;
        });
    }

    /** The keyword field: its text is the view model's keywordText. */
    @NonNull
    public final EditText searchInput;

    @Nullable
    private Object mViewModel;

    /** The StoreListViewModel whose keyword the search field edits. */
    public void setViewModel(@Nullable Object viewModel) {
        mViewModel = viewModel;
        if (viewModel instanceof StoreListViewModel) {
            searchInput.setText(((StoreListViewModel) viewModel).getKeywordText().get());
        }
    }

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }
}
