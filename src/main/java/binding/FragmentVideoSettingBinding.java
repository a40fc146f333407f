package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_video_setting (root tagged layout/fragment_video_setting_0); it binds no variable.
 */
public class FragmentVideoSettingBinding extends app.binding.PlainBinding {

    public FragmentVideoSettingBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
