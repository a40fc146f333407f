package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_recommend_store_description (root tagged layout/cell_recommend_store_description_0); it binds no variable.
 */
public class CellRecommendStoreDescriptionBinding extends PlainBinding {

    public CellRecommendStoreDescriptionBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
