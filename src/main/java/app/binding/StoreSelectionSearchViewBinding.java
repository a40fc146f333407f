package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_store_selection_search (root tagged layout/view_store_selection_search_0); it binds no variable.
 */
public class StoreSelectionSearchViewBinding extends PlainBinding {

    public StoreSelectionSearchViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
