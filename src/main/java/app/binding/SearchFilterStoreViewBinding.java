package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_search_filter_store (root tagged layout/view_search_filter_store_0); it binds no variable.
 */
public class SearchFilterStoreViewBinding extends PlainBinding {

    public SearchFilterStoreViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
