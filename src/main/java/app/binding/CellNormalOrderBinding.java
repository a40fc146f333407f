package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_normal_order (root tagged layout/cell_normal_order_0); it binds no variable.
 */
public class CellNormalOrderBinding extends PlainBinding {

    public CellNormalOrderBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
