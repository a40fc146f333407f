package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_home_link_list (root tagged layout/cell_home_link_list_0); it binds no variable.
 */
public class CellHomeLinkListBinding extends PlainBinding {

    public CellHomeLinkListBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
