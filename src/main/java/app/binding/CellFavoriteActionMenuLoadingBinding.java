package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_favorite_action_menu_loading (root tagged layout/cell_favorite_action_menu_loading_0); it binds no variable.
 */
public class CellFavoriteActionMenuLoadingBinding extends PlainBinding {

    public CellFavoriteActionMenuLoadingBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
