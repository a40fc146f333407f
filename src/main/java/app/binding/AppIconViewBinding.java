package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_app_icon (root tagged layout/view_app_icon_0); it binds no variable.
 */
public class AppIconViewBinding extends PlainBinding {

    public AppIconViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
