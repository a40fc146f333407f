package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_store_list_filter_group (root tagged layout/cell_store_list_filter_group_0); it binds no variable.
 */
public class CellStoreListFilterGroupBinding extends PlainBinding {

    public CellStoreListFilterGroupBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
