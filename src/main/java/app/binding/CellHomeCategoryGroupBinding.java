package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_home_category_group (root tagged layout/cell_home_category_group_0); it binds no variable.
 */
public class CellHomeCategoryGroupBinding extends PlainBinding {

    public CellHomeCategoryGroupBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
