package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_flutter_navigation (root tagged layout/fragment_flutter_navigation_0); it binds no variable.
 */
public class FragmentFlutterNavigationBinding extends app.binding.PlainBinding {

    public FragmentFlutterNavigationBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
