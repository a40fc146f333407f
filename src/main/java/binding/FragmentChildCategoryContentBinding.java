package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_child_category_content (root tagged layout/fragment_child_category_content_0); it binds no variable.
 */
public class FragmentChildCategoryContentBinding extends app.binding.PlainBinding {

    public FragmentChildCategoryContentBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
