package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_user_styling_list_item (root tagged layout/cell_user_styling_list_item_0); it binds no variable.
 */
public class CellUserStylingListItemBinding extends app.binding.PlainBinding {

    public CellUserStylingListItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
