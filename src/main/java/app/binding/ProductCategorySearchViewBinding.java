package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_product_category_search (root tagged layout/view_product_category_search_0); it binds no variable.
 */
public class ProductCategorySearchViewBinding extends PlainBinding {

    public ProductCategorySearchViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
