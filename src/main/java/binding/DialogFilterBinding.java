package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout dialog_filter (root tagged layout/dialog_filter_0); it binds no variable.
 */
public class DialogFilterBinding extends app.binding.PlainBinding {

    public DialogFilterBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
