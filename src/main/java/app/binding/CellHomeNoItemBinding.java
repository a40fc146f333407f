package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_home_no_item (root tagged layout/cell_home_no_item_0); it binds no variable.
 */
public class CellHomeNoItemBinding extends PlainBinding {

    public CellHomeNoItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
