package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_product_list_top_seller_item (root tagged layout/view_product_list_top_seller_item_0); it binds no variable.
 */
public class ProductListTopSellerItemViewBinding extends PlainBinding {

    public ProductListTopSellerItemViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
