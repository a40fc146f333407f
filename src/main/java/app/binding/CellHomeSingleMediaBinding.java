package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_home_single_media (root tagged layout/cell_home_single_media_0); it binds no variable.
 */
public class CellHomeSingleMediaBinding extends PlainBinding {

    public CellHomeSingleMediaBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
