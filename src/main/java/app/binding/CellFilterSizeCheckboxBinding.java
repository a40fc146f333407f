package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_filter_size_checkbox (root tagged layout/cell_filter_size_checkbox_0); it binds no variable.
 */
public class CellFilterSizeCheckboxBinding extends PlainBinding {

    public CellFilterSizeCheckboxBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
