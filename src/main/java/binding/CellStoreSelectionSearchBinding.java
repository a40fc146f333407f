package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_store_selection_search (root tagged layout/cell_store_selection_search_0); it binds no variable.
 */
public class CellStoreSelectionSearchBinding extends app.binding.PlainBinding {

    public CellStoreSelectionSearchBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }

    @Nullable
    private Object mViewModel;

    /** The StoreSelectionViewModel whose search the cell shows. */
    public void setViewModel(@Nullable Object viewModel) {
        mViewModel = viewModel;
    }

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }
}
