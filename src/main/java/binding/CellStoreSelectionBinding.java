package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_store_selection (root tagged layout/cell_store_selection_0); it binds no variable.
 */
public class CellStoreSelectionBinding extends app.binding.PlainBinding {

    public CellStoreSelectionBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        container = root;
    }

    /** The cell's clickable content: the root itself. */
    @NonNull
    public final View container;

    @Nullable
    private Object mItem;
    @Nullable
    private Object mViewModel;
    private boolean mIsSelected;

    /** The StoreListItem the cell shows. */
    public void setItem(@Nullable Object item) {
        mItem = item;
    }

    @Nullable
    public Object getItem() {
        return mItem;
    }

    /** The StoreSelectionViewModel that takes the cell's clicks. */
    public void setViewModel(@Nullable Object viewModel) {
        mViewModel = viewModel;
    }

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }

    /** Marks the cell of the currently selected store. */
    public void setIsSelected(boolean isSelected) {
        mIsSelected = isSelected;
        container.setSelected(isSelected);
    }

    public boolean getIsSelected() {
        return mIsSelected;
    }
}
