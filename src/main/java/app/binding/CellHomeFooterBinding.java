package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_home_footer (root tagged layout/cell_home_footer_0); it binds no variable.
 */
public class CellHomeFooterBinding extends PlainBinding {

    public CellHomeFooterBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
