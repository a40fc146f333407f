package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_favorite_product_list (root tagged layout/fragment_favorite_product_list_0); it binds no variable.
 */
public class FragmentFavoriteProductListBinding extends app.binding.PlainBinding {

    public FragmentFavoriteProductListBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
