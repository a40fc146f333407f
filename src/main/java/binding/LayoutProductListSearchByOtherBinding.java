package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout layout_product_list_search_by_other (root tagged layout/layout_product_list_search_by_other_0); it binds no variable.
 */
public class LayoutProductListSearchByOtherBinding extends app.binding.PlainBinding {

    public LayoutProductListSearchByOtherBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
