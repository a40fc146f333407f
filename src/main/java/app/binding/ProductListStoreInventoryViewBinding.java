package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_product_list_store_inventory (root tagged layout/view_product_list_store_inventory_0); it binds no variable.
 */
public class ProductListStoreInventoryViewBinding extends PlainBinding {

    public ProductListStoreInventoryViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
