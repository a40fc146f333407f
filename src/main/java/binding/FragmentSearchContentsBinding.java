package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_search_contents (root tagged layout/fragment_search_contents_0); it binds no variable.
 */
public class FragmentSearchContentsBinding extends app.binding.PlainBinding {

    public FragmentSearchContentsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
