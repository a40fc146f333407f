package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_store_change_sku_color (root tagged layout/cell_store_change_sku_color_0); it binds no variable.
 */
public class CellStoreChangeSkuColorBinding extends PlainBinding {

    public CellStoreChangeSkuColorBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
