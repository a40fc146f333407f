package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_withdrawal_from_app_membership (root tagged layout/view_withdrawal_from_app_membership_0); it binds no variable.
 */
public class ViewWithdrawalFromAppMembershipBinding extends PlainBinding {

    public ViewWithdrawalFromAppMembershipBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
