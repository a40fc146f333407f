package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_list_empty (root tagged layout/cell_list_empty_0); it binds no variable.
 */
public class CellListEmptyBinding extends EmptyListBinding {

    public CellListEmptyBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
