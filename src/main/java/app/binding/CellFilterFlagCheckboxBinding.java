package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_filter_flag_checkbox (root tagged layout/cell_filter_flag_checkbox_0); it binds no variable.
 */
public class CellFilterFlagCheckboxBinding extends PlainBinding {

    public CellFilterFlagCheckboxBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
