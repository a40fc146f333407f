package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout dialog_store_checkin_complete (root tagged layout/dialog_store_checkin_complete_0); it binds no variable.
 */
public class DialogStoreCheckinCompleteBinding extends app.binding.PlainBinding {

    public DialogStoreCheckinCompleteBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
