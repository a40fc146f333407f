package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout dialog_store_list_filter (root tagged layout/dialog_store_list_filter_0); it binds no variable.
 */
public class DialogStoreListFilterBinding extends app.binding.PlainBinding {

    public DialogStoreListFilterBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
