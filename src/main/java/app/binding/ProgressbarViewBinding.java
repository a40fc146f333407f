package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_progressbar (root tagged layout/view_progressbar_0); it binds no variable.
 */
public class ProgressbarViewBinding extends PlainBinding {

    public ProgressbarViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
