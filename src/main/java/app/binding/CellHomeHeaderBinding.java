package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_home_header (root tagged layout/cell_home_header_0); it binds no variable.
 */
public class CellHomeHeaderBinding extends PlainBinding {

    public CellHomeHeaderBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
