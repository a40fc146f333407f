package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_new_home_single_media (root tagged layout/cell_new_home_single_media_0); it binds no variable.
 */
public class CellNewHomeSingleMediaBinding extends PlainBinding {

    public CellNewHomeSingleMediaBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
