package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_product_list_tab (root tagged layout/fragment_product_list_tab_0); it binds no variable.
 */
public class FragmentProductListTabBinding extends app.binding.PlainBinding {

    public FragmentProductListTabBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
