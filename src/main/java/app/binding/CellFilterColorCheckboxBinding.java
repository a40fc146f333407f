package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_filter_color_checkbox (root tagged layout/cell_filter_color_checkbox_0); it binds no variable.
 */
public class CellFilterColorCheckboxBinding extends PlainBinding {

    public CellFilterColorCheckboxBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
