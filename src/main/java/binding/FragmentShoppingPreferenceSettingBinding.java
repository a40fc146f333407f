package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_shopping_preference_setting (root tagged layout/fragment_shopping_preference_setting_0); it binds no variable.
 */
public class FragmentShoppingPreferenceSettingBinding extends app.binding.PlainBinding {

    public FragmentShoppingPreferenceSettingBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
