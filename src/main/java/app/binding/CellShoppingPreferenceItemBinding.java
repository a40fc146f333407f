package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_shopping_preference_item (root tagged layout/cell_shopping_preference_item_0); it binds no variable.
 */
public class CellShoppingPreferenceItemBinding extends PlainBinding {

    public CellShoppingPreferenceItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
