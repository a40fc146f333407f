package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_pdp_layout (root tagged layout/fragment_pdp_layout_0); it binds no variable.
 */
public class FragmentPdpLayoutBinding extends app.binding.PlainBinding {

    public FragmentPdpLayoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
