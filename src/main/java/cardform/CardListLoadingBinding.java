package cardform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout lib_payment_view_card_list_loading (root tagged layout/lib_payment_view_card_list_loading_0); it binds no variable.
 */
public class CardListLoadingBinding extends app.binding.PlainBinding {

    public CardListLoadingBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
