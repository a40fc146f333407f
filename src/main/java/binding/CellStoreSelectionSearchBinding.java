package binding;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel;

/**
 * Binding of layout cell_store_selection_search (root tagged layout/cell_store_selection_search_0):
 * the search field of the store selection, bound to its view model's keyword.
 */
public class CellStoreSelectionSearchBinding extends app.binding.PlainBinding {

    public CellStoreSelectionSearchBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        searchInput = root.findViewById(com.dorritor.kr.catalogue.R.id.search_input);
    }

    @NonNull
    public final EditText searchInput;

    @Nullable
    private Object mViewModel;

    /**
     * The StoreSelectionViewModel whose keyword the field shows; its search action sets the keyword
     * and asks for the stores again, the answer replacing the list.
     */
    public void setViewModel(@Nullable Object viewModel) {
        mViewModel = viewModel;
        if (!(viewModel instanceof StoreSelectionViewModel)) return;
        StoreSelectionViewModel model = (StoreSelectionViewModel) viewModel;
        searchInput.setText(model.getKeyword());
        searchInput.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            model.setKeyword(view.getText().toString());
            model.setReplaceResults(true);
            model.fetchStores(true);
            return true;
        });
    }

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }
}
