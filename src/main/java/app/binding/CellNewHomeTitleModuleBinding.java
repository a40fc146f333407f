package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_new_home_title_module (root tagged layout/cell_new_home_title_module_0); it binds no variable.
 */
public class CellNewHomeTitleModuleBinding extends PlainBinding {

    public CellNewHomeTitleModuleBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
