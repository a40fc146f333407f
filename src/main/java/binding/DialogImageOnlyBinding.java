package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout dialog_image_only (root tagged layout/dialog_image_only_0); it binds no variable.
 */
public class DialogImageOnlyBinding extends app.binding.PlainBinding {

    public DialogImageOnlyBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
