package cardform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout lib_payment_cell_card_list_error (root tagged layout/lib_payment_cell_card_list_error_0); it binds no variable.
 */
public class CardListErrorBinding extends app.binding.PlainBinding {

    public CardListErrorBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
