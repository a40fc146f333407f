package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_home_emergency (root tagged layout/cell_home_emergency_0); it binds no variable.
 */
public class CellHomeEmergencyBinding extends PlainBinding {

    public CellHomeEmergencyBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
