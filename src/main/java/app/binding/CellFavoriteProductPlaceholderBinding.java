package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_favorite_product_placeholder (root tagged layout/cell_favorite_product_placeholder_0); it binds no variable.
 */
public class CellFavoriteProductPlaceholderBinding extends PlainBinding {

    public CellFavoriteProductPlaceholderBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
