package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_home_category_item (root tagged layout/cell_home_category_item_0); it binds no variable.
 */
public class CellHomeCategoryItemBinding extends PlainBinding {

    public CellHomeCategoryItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
