package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_product_empty (root tagged layout/cell_product_empty_0); it binds no variable.
 */
public class CellProductEmptyBinding extends PlainBinding {

    public CellProductEmptyBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }

    /** Binds a view inflated from this layout, as the list items' view-binding hook does. */
    @NonNull
    public static CellProductEmptyBinding bind(@NonNull View view) {
        return new CellProductEmptyBinding(view, null);
    }

    /** The query-relaxation results shown under the "no results" message. */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList = getRoot().findViewById(com.dorritor.kr.catalogue.R.id.item_list);

    /** The list's view model. */
    @Nullable
    private Object mItem;

    @Nullable
    public Object getItem() {
        return mItem;
    }

    public void setItem(@Nullable Object item) {
        mItem = item;
    }

    /** The feature flags the empty cell reads. */
    @Nullable
    private Object mViewModel;

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable Object viewModel) {
        mViewModel = viewModel;
    }
}
