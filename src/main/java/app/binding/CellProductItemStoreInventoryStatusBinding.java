package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_product_item_store_inventory_status (root tagged layout/cell_product_item_store_inventory_status_0); it binds no variable.
 */
public class CellProductItemStoreInventoryStatusBinding extends PlainBinding {

    public CellProductItemStoreInventoryStatusBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
