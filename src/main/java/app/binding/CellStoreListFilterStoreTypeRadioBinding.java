package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_store_list_filter_store_type_radio (root tagged layout/cell_store_list_filter_store_type_radio_0); it binds no variable.
 */
public class CellStoreListFilterStoreTypeRadioBinding extends PlainBinding {

    public CellStoreListFilterStoreTypeRadioBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
