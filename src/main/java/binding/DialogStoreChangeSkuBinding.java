package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout dialog_store_change_sku (root tagged layout/dialog_store_change_sku_0); it binds no variable.
 */
public class DialogStoreChangeSkuBinding extends app.binding.PlainBinding {

    public DialogStoreChangeSkuBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
