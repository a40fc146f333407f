package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_store_list_product (root tagged layout/view_store_list_product_0); it binds no variable.
 */
public class StoreListProductViewBinding extends PlainBinding {

    public StoreListProductViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
