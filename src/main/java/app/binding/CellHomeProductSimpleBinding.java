package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_home_product_simple (root tagged layout/cell_home_product_simple_0); it binds no variable.
 */
public class CellHomeProductSimpleBinding extends PlainBinding {

    public CellHomeProductSimpleBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
