package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_home_new_recommendation (root tagged layout/cell_home_new_recommendation_0); it binds no variable.
 */
public class CellHomeNewRecommendationBinding extends PlainBinding {

    public CellHomeNewRecommendationBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
