package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_single_filter (root tagged layout/fragment_single_filter_0); it binds no variable.
 */
public class FragmentSingleFilterBinding extends app.binding.PlainBinding {

    public FragmentSingleFilterBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
