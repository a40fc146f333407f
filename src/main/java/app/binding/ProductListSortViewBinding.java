package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_product_list_sort (root tagged layout/view_product_list_sort_0); it binds no variable.
 */
public class ProductListSortViewBinding extends PlainBinding {

    public ProductListSortViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
