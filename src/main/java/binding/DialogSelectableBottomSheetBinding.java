package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout dialog_selectable_bottom_sheet (root tagged layout/dialog_selectable_bottom_sheet_0); it binds no variable.
 */
public class DialogSelectableBottomSheetBinding extends app.binding.PlainBinding {

    public DialogSelectableBottomSheetBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
