package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_store_list_filter_group (root tagged layout/view_store_list_filter_group_0); it binds no variable.
 */
public class StoreListFilterGroupViewBinding extends PlainBinding {

    public StoreListFilterGroupViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        recyclerView = root.findViewById(com.dorritor.kr.catalogue.R.id.recycler_view);
    }

    /** The list of the group's choices. */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
}
