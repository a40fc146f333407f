package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_cart_frequently_bought (root tagged layout/cell_cart_frequently_bought_0); it binds no variable.
 */
public class CellCartFrequentlyBoughtBinding extends PlainBinding {

    public CellCartFrequentlyBoughtBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
