package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_cart_new_recommendation_item (root tagged layout/view_cart_new_recommendation_item_0); it binds no variable.
 */
public class CartNewRecommendationItemViewBinding extends PlainBinding {

    public CartNewRecommendationItemViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
