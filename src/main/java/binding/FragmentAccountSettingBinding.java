package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_account_setting (root tagged layout/fragment_account_setting_0); it binds no variable.
 */
public class FragmentAccountSettingBinding extends app.binding.PlainBinding {

    public FragmentAccountSettingBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
