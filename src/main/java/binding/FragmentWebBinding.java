package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_web (root tagged layout/fragment_web_0); it binds no variable.
 */
public class FragmentWebBinding extends app.binding.PlainBinding {

    public FragmentWebBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
