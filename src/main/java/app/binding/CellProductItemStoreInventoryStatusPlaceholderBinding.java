/*
 * Binding for the store inventory status placeholder layout. It holds no variables, so the class
 * only forwards construction to PlainBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_product_item_store_inventory_status_placeholder (root tagged layout/cell_product_item_store_inventory_status_placeholder_0); it binds no variable.
 */
public class CellProductItemStoreInventoryStatusPlaceholderBinding extends PlainBinding {

    /**
     * Adds no views or fields of its own.
     */
    public CellProductItemStoreInventoryStatusPlaceholderBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
