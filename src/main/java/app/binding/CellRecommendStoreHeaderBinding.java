package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_recommend_store_header (root tagged layout/cell_recommend_store_header_0); it binds no variable.
 */
public class CellRecommendStoreHeaderBinding extends PlainBinding {

    public CellRecommendStoreHeaderBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
