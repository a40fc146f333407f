package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_store_placeholder (root tagged layout/cell_store_placeholder_0); it binds no variable.
 */
public class CellStorePlaceholderBinding extends app.binding.PlainBinding {

    public CellStorePlaceholderBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
