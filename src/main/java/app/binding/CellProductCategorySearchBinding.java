package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_product_category_search (root tagged layout/cell_product_category_search_0); it binds no variable.
 */
public class CellProductCategorySearchBinding extends PlainBinding {

    public CellProductCategorySearchBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
