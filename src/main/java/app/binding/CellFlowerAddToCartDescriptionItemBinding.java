package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_flower_add_to_cart_description_item (root tagged layout/cell_flower_add_to_cart_description_item_0); it binds no variable.
 */
public class CellFlowerAddToCartDescriptionItemBinding extends PlainBinding {

    public CellFlowerAddToCartDescriptionItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
