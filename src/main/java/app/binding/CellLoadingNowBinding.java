package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_loading_now (root tagged layout/cell_loading_now_0); it binds no variable.
 */
public class CellLoadingNowBinding extends PlainBinding {

    public CellLoadingNowBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
