package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_product_item_margin (root tagged layout/cell_product_item_margin_0); it binds no variable.
 */
public class CellProductItemMarginBinding extends PlainBinding {

    public CellProductItemMarginBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
