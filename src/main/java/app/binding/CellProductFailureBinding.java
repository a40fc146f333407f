package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_product_failure (root tagged layout/cell_product_failure_0); it binds no variable.
 */
public class CellProductFailureBinding extends ProductFailureBinding {

    public CellProductFailureBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
