package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_provisional_order (root tagged layout/cell_provisional_order_0); it binds no variable.
 */
public class CellProvisionalOrderBinding extends PlainBinding {

    public CellProvisionalOrderBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
