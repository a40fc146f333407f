package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_new_home_single_media_item (root tagged layout/cell_new_home_single_media_item_0); it binds no variable.
 */
public class CellNewHomeSingleMediaItemBinding extends PlainBinding {

    public CellNewHomeSingleMediaItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
