package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_store_selection_selected_store (root tagged layout/cell_store_selection_selected_store_0); it binds no variable.
 */
public class CellStoreSelectionSelectedStoreBinding extends app.binding.PlainBinding {

    public CellStoreSelectionSelectedStoreBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        selectStoreButton = root.findViewById(com.dorritor.kr.catalogue.R.id.selectStoreButton);
    }

    /** The button that opens the store choice. */
    @NonNull
    public final android.widget.Button selectStoreButton;

    @Nullable
    private Object mViewModel;
    @Nullable
    private Object mStore;

    /** The StoreSelectionViewModel that takes the button's clicks. */
    public void setViewModel(@Nullable Object viewModel) {
        mViewModel = viewModel;
    }

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }

    /** The StoreListItem of the selected store. */
    public void setStore(@Nullable Object store) {
        mStore = store;
    }

    @Nullable
    public Object getStore() {
        return mStore;
    }
}
