package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_home_category (root tagged layout/cell_home_category_0); it binds no variable.
 */
public class CellHomeCategoryBinding extends PlainBinding {

    public CellHomeCategoryBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
