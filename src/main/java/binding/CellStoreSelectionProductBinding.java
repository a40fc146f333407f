package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_store_selection_product (root tagged layout/cell_store_selection_product_0); it binds no variable.
 */
public class CellStoreSelectionProductBinding extends app.binding.PlainBinding {

    public CellStoreSelectionProductBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
