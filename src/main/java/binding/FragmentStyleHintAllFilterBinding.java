package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_style_hint_all_filter (root tagged layout/fragment_style_hint_all_filter_0); it binds no variable.
 */
public class FragmentStyleHintAllFilterBinding extends app.binding.PlainBinding {

    public FragmentStyleHintAllFilterBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
