package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_member_product_collection (root tagged layout/cell_member_product_collection_0); it binds no variable.
 */
public class CellMemberProductCollectionBinding extends PlainBinding {

    public CellMemberProductCollectionBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
