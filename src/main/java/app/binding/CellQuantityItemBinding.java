package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_quantity_item (root tagged layout/cell_quantity_item_0); it binds no variable.
 */
public class CellQuantityItemBinding extends PlainBinding {

    public CellQuantityItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
