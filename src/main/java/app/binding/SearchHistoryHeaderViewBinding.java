package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_search_history_header (root tagged layout/view_search_history_header_0); it binds no variable.
 */
public class SearchHistoryHeaderViewBinding extends PlainBinding {

    public SearchHistoryHeaderViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
