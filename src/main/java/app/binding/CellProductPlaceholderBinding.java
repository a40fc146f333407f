package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_product_placeholder (root tagged layout/cell_product_placeholder_0); it binds no variable.
 */
public class CellProductPlaceholderBinding extends PlainBinding {

    public CellProductPlaceholderBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }

    /** Binds a view inflated from this layout, as the list items' view-binding hook does. */
    @NonNull
    public static CellProductPlaceholderBinding bind(@NonNull View view) {
        return new CellProductPlaceholderBinding(view, null);
    }

    /** The grey block that stands for a product image while loading. */
    @NonNull
    public final android.widget.ImageView image = getRoot().findViewById(com.dorritor.kr.catalogue.R.id.image);
}
