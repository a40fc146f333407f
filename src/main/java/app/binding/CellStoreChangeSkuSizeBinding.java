package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_store_change_sku_size (root tagged layout/cell_store_change_sku_size_0); it binds no variable.
 */
public class CellStoreChangeSkuSizeBinding extends PlainBinding {

    public CellStoreChangeSkuSizeBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
