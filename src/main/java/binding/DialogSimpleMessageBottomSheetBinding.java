package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout dialog_simple_message_bottom_sheet (root tagged layout/dialog_simple_message_bottom_sheet_0); it binds no variable.
 */
public class DialogSimpleMessageBottomSheetBinding extends app.binding.PlainBinding {

    public DialogSimpleMessageBottomSheetBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
