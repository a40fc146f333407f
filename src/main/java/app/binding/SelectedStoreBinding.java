package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel;

/**
 * Binding of cell_store_selection_selected_store as the store selection screen includes it: the
 * store that is selected now, bound to the screen's view model.
 */
public abstract class SelectedStoreBinding extends ViewDataBinding {

    protected SelectedStoreBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable StoreSelectionViewModel viewModel);
}
