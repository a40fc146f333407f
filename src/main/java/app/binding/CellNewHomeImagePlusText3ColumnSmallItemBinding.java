package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_new_home_image_plus_text_3_column_small_item (root tagged layout/cell_new_home_image_plus_text_3_column_small_item_0); it binds no variable.
 */
public class CellNewHomeImagePlusText3ColumnSmallItemBinding extends PlainBinding {

    public CellNewHomeImagePlusText3ColumnSmallItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
