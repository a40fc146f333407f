package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_status_bar_notch (root tagged layout/cell_status_bar_notch_0); it binds no variable.
 */
public class CellStatusBarNotchBinding extends PlainBinding {

    public CellStatusBarNotchBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
