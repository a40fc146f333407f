package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_member_icon_item (root tagged layout/cell_member_icon_item_0); it binds no variable.
 */
public class CellMemberIconItemBinding extends PlainBinding {

    public CellMemberIconItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
