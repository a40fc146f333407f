package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_search_history (root tagged layout/cell_search_history_0); it binds no variable.
 */
public class CellSearchHistoryBinding extends PlainBinding {

    public CellSearchHistoryBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
