package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_home_product_collection (root tagged layout/cell_home_product_collection_0); it binds no variable.
 */
public class CellHomeProductCollectionBinding extends PlainBinding {

    public CellHomeProductCollectionBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
