package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_product_recommendation (root tagged layout/cell_product_recommendation_0); it binds no variable.
 */
public class CellProductRecommendationBinding extends PlainBinding {

    public CellProductRecommendationBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
