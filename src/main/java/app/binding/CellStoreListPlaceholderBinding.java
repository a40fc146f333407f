package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_store_list_placeholder (root tagged layout/cell_store_list_placeholder_0); it binds no variable.
 */
public class CellStoreListPlaceholderBinding extends PlainBinding {

    public CellStoreListPlaceholderBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
