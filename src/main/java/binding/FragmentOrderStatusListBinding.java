package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_order_status_list (root tagged layout/fragment_order_status_list_0); it binds no variable.
 */
public class FragmentOrderStatusListBinding extends app.binding.PlainBinding {

    public FragmentOrderStatusListBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
