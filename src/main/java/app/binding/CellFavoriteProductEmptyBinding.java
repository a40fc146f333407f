package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_favorite_product_empty (root tagged layout/cell_favorite_product_empty_0); it binds no variable.
 */
public class CellFavoriteProductEmptyBinding extends PlainBinding {

    public CellFavoriteProductEmptyBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
