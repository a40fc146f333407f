package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_selectable_bottom_sheet (root tagged layout/cell_selectable_bottom_sheet_0); it binds no variable.
 */
public class CellSelectableBottomSheetBinding extends PlainBinding {

    public CellSelectableBottomSheetBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
