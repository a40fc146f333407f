package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_new_home_image_plus_text_collection_header (root tagged layout/cell_new_home_image_plus_text_collection_header_0); it binds no variable.
 */
public class CellNewHomeImagePlusTextCollectionHeaderBinding extends PlainBinding {

    public CellNewHomeImagePlusTextCollectionHeaderBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
