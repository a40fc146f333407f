/*
 * Binding for a layout with no variables. All setup is left to PlainBinding's constructor, and
 * this class has nothing to bind afterwards.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_product_item_similar_product_the_product_you_are_viewing (root tagged layout/cell_product_item_similar_product_the_product_you_are_viewing_0); it binds no variable.
 */
public class CellProductItemSimilarProductTheProductYouAreViewingBinding extends PlainBinding {

    /**
     * Passes the root and the optional component straight on; this class adds no views or state.
     */
    public CellProductItemSimilarProductTheProductYouAreViewingBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
