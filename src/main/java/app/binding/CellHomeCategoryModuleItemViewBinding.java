package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_home_category_module_item_view (root tagged layout/cell_home_category_module_item_view_0); it binds no variable.
 */
public class CellHomeCategoryModuleItemViewBinding extends PlainBinding {

    public CellHomeCategoryModuleItemViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
