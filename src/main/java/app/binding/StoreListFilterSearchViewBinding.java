package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_store_list_filter_search (root tagged layout/view_store_list_filter_search_0); it binds no variable.
 */
public class StoreListFilterSearchViewBinding extends PlainBinding {

    public StoreListFilterSearchViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }

    @Nullable
    private Object mViewModel;

    /** The StoreListViewModel whose keyword the search field edits. */
    public void setViewModel(@Nullable Object viewModel) {
        mViewModel = viewModel;
    }

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }
}
