package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_search_filter_size (root tagged layout/view_search_filter_size_0); it binds no variable.
 */
public class SearchFilterSizeViewBinding extends PlainBinding {

    public SearchFilterSizeViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }

    /** The size check boxes. */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView = getRoot().findViewById(com.dorritor.kr.catalogue.R.id.recycler_view);
}
