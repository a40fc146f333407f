package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_search_toolbar (root tagged layout/view_search_toolbar_0); it binds no variable.
 */
public class SearchToolbarViewBinding extends PlainBinding {

    public SearchToolbarViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
