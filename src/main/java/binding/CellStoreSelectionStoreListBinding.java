package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_store_selection_store_list (root tagged layout/cell_store_selection_store_list_0); it binds no variable.
 */
public class CellStoreSelectionStoreListBinding extends app.binding.PlainBinding {

    public CellStoreSelectionStoreListBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
