package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout dialog_access_restriction (root tagged layout/dialog_access_restriction_0); it binds no variable.
 */
public class DialogAccessRestrictionBinding extends app.binding.PlainBinding {

    public DialogAccessRestrictionBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
