package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_store_selection_description (root tagged layout/cell_store_selection_description_0); it binds no variable.
 */
public class CellStoreSelectionDescriptionBinding extends app.binding.PlainBinding {

    public CellStoreSelectionDescriptionBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
