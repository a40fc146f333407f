package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_store_list_filter_parking_checkbox (root tagged layout/cell_store_list_filter_parking_checkbox_0); it binds no variable.
 */
public class CellStoreListFilterParkingCheckboxBinding extends PlainBinding {

    public CellStoreListFilterParkingCheckboxBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
