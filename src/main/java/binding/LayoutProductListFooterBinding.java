package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout layout_product_list_footer (root tagged layout/layout_product_list_footer_0); it binds no variable.
 */
public class LayoutProductListFooterBinding extends app.binding.PlainBinding {

    public LayoutProductListFooterBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
