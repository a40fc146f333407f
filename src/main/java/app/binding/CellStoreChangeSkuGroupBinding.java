package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_store_change_sku_group (root tagged layout/cell_store_change_sku_group_0); it binds no variable.
 */
public class CellStoreChangeSkuGroupBinding extends PlainBinding {

    public CellStoreChangeSkuGroupBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
