package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_message_placeholder (root tagged layout/cell_message_placeholder_0); it binds no variable.
 */
public class CellMessagePlaceholderBinding extends PlainBinding {

    public CellMessagePlaceholderBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
