package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_home_product_recently_viewed_item (root tagged layout/view_home_product_recently_viewed_item_0); it binds no variable.
 */
public class HomeProductRecentlyViewedItemViewBinding extends PlainBinding {

    public HomeProductRecentlyViewedItemViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
