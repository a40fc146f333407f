package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_search_filter_flag (root tagged layout/view_search_filter_flag_0); it binds no variable.
 */
public class SearchFilterFlagViewBinding extends PlainBinding {

    public SearchFilterFlagViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }

    /** The flag check boxes. */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView = getRoot().findViewById(com.dorritor.kr.catalogue.R.id.recycler_view);
}
