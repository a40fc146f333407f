package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_setting (root tagged layout/activity_setting_0); it binds no variable.
 */
public class ActivitySettingBinding extends PlainBinding {

    public ActivitySettingBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
