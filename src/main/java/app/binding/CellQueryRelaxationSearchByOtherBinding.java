package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_query_relaxation_search_by_other (root tagged layout/cell_query_relaxation_search_by_other_0); it binds no variable.
 */
public class CellQueryRelaxationSearchByOtherBinding extends PlainBinding {

    public CellQueryRelaxationSearchByOtherBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
