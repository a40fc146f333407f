package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_message_empty (root tagged layout/cell_message_empty_0); it binds no variable.
 */
public class CellMessageEmptyBinding extends PlainBinding {

    public CellMessageEmptyBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
