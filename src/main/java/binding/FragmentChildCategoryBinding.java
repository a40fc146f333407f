package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_child_category (root tagged layout/fragment_child_category_0); it binds no variable.
 */
public class FragmentChildCategoryBinding extends app.binding.PlainBinding {

    public FragmentChildCategoryBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
