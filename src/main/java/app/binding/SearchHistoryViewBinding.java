package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_search_history (root tagged layout/view_search_history_0); it binds no variable.
 */
public class SearchHistoryViewBinding extends PlainBinding {

    public SearchHistoryViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
