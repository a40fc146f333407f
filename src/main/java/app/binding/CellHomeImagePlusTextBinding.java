package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_home_image_plus_text (root tagged layout/cell_home_image_plus_text_0); it binds no variable.
 */
public class CellHomeImagePlusTextBinding extends PlainBinding {

    public CellHomeImagePlusTextBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
