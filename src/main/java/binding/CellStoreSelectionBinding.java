package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_store_selection (root tagged layout/cell_store_selection_0); it binds no variable.
 */
public class CellStoreSelectionBinding extends app.binding.PlainBinding {

    public CellStoreSelectionBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
