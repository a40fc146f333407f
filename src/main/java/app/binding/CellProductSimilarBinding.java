package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_product_similar (root tagged layout/cell_product_similar_0); it binds no variable.
 */
public class CellProductSimilarBinding extends PlainBinding {

    public CellProductSimilarBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
