package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_home_recently_viewed (root tagged layout/cell_home_recently_viewed_0); it binds no variable.
 */
public class CellHomeRecentlyViewedBinding extends PlainBinding {

    public CellHomeRecentlyViewedBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
