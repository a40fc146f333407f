package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_query_relaxation_content (root tagged layout/cell_query_relaxation_content_0); it binds no variable.
 */
public class CellQueryRelaxationContentBinding extends PlainBinding {

    public CellQueryRelaxationContentBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
