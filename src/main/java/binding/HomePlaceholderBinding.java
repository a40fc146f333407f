package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout home_placeholder (root tagged layout/home_placeholder_0); it binds no variable.
 */
public class HomePlaceholderBinding extends app.binding.PlainBinding {

    public HomePlaceholderBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
