package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_new_home_category_item (root tagged layout/cell_new_home_category_item_0); it binds no variable.
 */
public class CellNewHomeCategoryItemBinding extends app.binding.PlainBinding {

    public CellNewHomeCategoryItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
