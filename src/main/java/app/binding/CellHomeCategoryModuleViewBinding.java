package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_home_category_module_view (root tagged layout/cell_home_category_module_view_0); it binds no variable.
 */
public class CellHomeCategoryModuleViewBinding extends PlainBinding {

    public CellHomeCategoryModuleViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
