package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_home_gap (root tagged layout/cell_home_gap_0); it binds no variable.
 */
public class CellHomeGapBinding extends PlainBinding {

    public CellHomeGapBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
