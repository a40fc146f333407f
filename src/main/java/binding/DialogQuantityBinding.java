package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout dialog_quantity (root tagged layout/dialog_quantity_0); it binds no variable.
 */
public class DialogQuantityBinding extends app.binding.PlainBinding {

    public DialogQuantityBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
