package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_member_payment_button (root tagged layout/cell_member_payment_button_0); it binds no variable.
 */
public class CellMemberPaymentButtonBinding extends PlainBinding {

    public CellMemberPaymentButtonBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
