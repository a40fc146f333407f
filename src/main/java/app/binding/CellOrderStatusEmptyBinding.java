package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_order_status_empty (root tagged layout/cell_order_status_empty_0); it binds no variable.
 */
public class CellOrderStatusEmptyBinding extends PlainBinding {

    public CellOrderStatusEmptyBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
