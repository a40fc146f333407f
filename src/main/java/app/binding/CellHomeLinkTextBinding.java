package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_home_link_text (root tagged layout/cell_home_link_text_0); it binds no variable.
 */
public class CellHomeLinkTextBinding extends PlainBinding {

    public CellHomeLinkTextBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
