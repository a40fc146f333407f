package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_price_add_to_cart (root tagged layout/cell_price_add_to_cart_0); it binds no variable.
 */
public class CellPriceAddToCartBinding extends PlainBinding {

    public CellPriceAddToCartBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
