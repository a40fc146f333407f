package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_store_list_filter_store_prefecture_radio (root tagged layout/cell_store_list_filter_store_prefecture_radio_0); it binds no variable.
 */
public class CellStoreListFilterStorePrefectureRadioBinding extends PlainBinding {

    public CellStoreListFilterStorePrefectureRadioBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
