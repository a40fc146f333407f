package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout dialog_cart_added (root tagged layout/dialog_cart_added_0); it binds no variable.
 */
public class DialogCartAddedBinding extends app.binding.PlainBinding {

    public DialogCartAddedBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
