package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_style_hint_result_empty_description (root tagged layout/cell_style_hint_result_empty_description_0); it binds no variable.
 */
public class CellStyleHintResultEmptyDescriptionBinding extends app.binding.PlainBinding {

    public CellStyleHintResultEmptyDescriptionBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
