package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout dialog_store_inventory_purchase (root tagged layout/dialog_store_inventory_purchase_0); it binds no variable.
 */
public class DialogStoreInventoryPurchaseBinding extends app.binding.PlainBinding {

    public DialogStoreInventoryPurchaseBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
