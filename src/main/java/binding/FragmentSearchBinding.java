package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_search (root tagged layout/fragment_search_0); it binds no variable.
 */
public class FragmentSearchBinding extends app.binding.PlainBinding {

    public FragmentSearchBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
