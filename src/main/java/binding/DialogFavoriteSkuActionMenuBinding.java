package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout dialog_favorite_sku_action_menu (root tagged layout/dialog_favorite_sku_action_menu_0); it binds no variable.
 */
public class DialogFavoriteSkuActionMenuBinding extends app.binding.PlainBinding {

    public DialogFavoriteSkuActionMenuBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
