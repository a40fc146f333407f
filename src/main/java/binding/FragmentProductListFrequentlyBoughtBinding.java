package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_product_list_frequently_bought (root tagged layout/fragment_product_list_frequently_bought_0); it binds no variable.
 */
public class FragmentProductListFrequentlyBoughtBinding extends app.binding.PlainBinding {

    public FragmentProductListFrequentlyBoughtBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
