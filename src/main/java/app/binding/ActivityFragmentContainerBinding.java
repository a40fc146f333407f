package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_fragment_container (root tagged layout/activity_fragment_container_0); it binds no variable.
 */
public class ActivityFragmentContainerBinding extends PlainBinding {

    public ActivityFragmentContainerBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
