package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_new_home_image_plus_text_3_column_item (root tagged layout/cell_new_home_image_plus_text_3_column_item_0); it binds no variable.
 */
public class CellNewHomeImagePlusText3ColumnItemBinding extends PlainBinding {

    public CellNewHomeImagePlusText3ColumnItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
