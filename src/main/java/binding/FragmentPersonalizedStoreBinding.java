package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_personalized_store (root tagged layout/fragment_personalized_store_0); it binds no variable.
 */
public class FragmentPersonalizedStoreBinding extends app.binding.PlainBinding {

    public FragmentPersonalizedStoreBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
