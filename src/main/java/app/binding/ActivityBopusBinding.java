package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_bopus (root tagged layout/activity_bopus_0); it binds no variable.
 */
public class ActivityBopusBinding extends PlainBinding {

    public ActivityBopusBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
