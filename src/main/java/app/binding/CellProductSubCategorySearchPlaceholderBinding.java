package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_product_sub_category_search_placeholder (root tagged layout/cell_product_sub_category_search_placeholder_0); it binds no variable.
 */
public class CellProductSubCategorySearchPlaceholderBinding extends PlainBinding {

    public CellProductSubCategorySearchPlaceholderBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
