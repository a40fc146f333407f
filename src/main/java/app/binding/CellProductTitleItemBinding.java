package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_product_title_item (root tagged layout/cell_product_title_item_0); it binds no variable.
 */
public class CellProductTitleItemBinding extends PlainBinding {

    public CellProductTitleItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
