package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_product_suggestion (root tagged layout/cell_product_suggestion_0); it binds no variable.
 */
public class CellProductSuggestionBinding extends PlainBinding {

    public CellProductSuggestionBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
