package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_product_search (root tagged layout/fragment_product_search_0); it binds no variable.
 */
public class FragmentProductSearchBinding extends PlainBinding {

    public FragmentProductSearchBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
