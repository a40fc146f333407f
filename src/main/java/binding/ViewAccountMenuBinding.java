package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_account_menu (root tagged layout/view_account_menu_0); it binds no variable.
 */
public class ViewAccountMenuBinding extends app.binding.PlainBinding {

    public ViewAccountMenuBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
