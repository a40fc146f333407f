package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_account_logged_out (root tagged layout/view_account_logged_out_0); it binds no variable.
 */
public class ViewAccountLoggedOutBinding extends app.binding.PlainBinding {

    public ViewAccountLoggedOutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
