package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_store_list_filter_department_checkbox (root tagged layout/cell_store_list_filter_department_checkbox_0); it binds no variable.
 */
public class CellStoreListFilterDepartmentCheckboxBinding extends PlainBinding {

    public CellStoreListFilterDepartmentCheckboxBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
