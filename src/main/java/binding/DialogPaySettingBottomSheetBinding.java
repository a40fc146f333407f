package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout dialog_pay_setting_bottom_sheet (root tagged layout/dialog_pay_setting_bottom_sheet_0); it binds no variable.
 */
public class DialogPaySettingBottomSheetBinding extends app.binding.PlainBinding {

    public DialogPaySettingBottomSheetBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
