package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_new_home_button (root tagged layout/cell_new_home_button_0); it binds no variable.
 */
public class CellNewHomeButtonBinding extends PlainBinding {

    public CellNewHomeButtonBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
