package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_new_home_link_list (root tagged layout/cell_new_home_link_list_0); it binds no variable.
 */
public class CellNewHomeLinkListBinding extends PlainBinding {

    public CellNewHomeLinkListBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
