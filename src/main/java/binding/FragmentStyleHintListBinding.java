package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_style_hint_list (root tagged layout/fragment_style_hint_list_0); it binds no variable.
 */
public class FragmentStyleHintListBinding extends app.binding.PlainBinding {

    public FragmentStyleHintListBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
