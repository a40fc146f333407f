package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_startup (root tagged layout/activity_startup_0); it binds no variable.
 */
public class ActivityStartupBinding extends PlainBinding {

    public ActivityStartupBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
