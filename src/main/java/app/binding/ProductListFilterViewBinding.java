package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_product_list_filter (root tagged layout/view_product_list_filter_0); it binds no variable.
 */
public class ProductListFilterViewBinding extends PlainBinding {

    public ProductListFilterViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
