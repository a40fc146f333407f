/*
 * Puts the selected store's name on the cell's button. setStore writes a StoreListItem's name to
 * selectStoreButton at once instead of in executeBindings, and any other value, null included,
 * sets null text. The view model, set through either setViewModel overload, is only held. The
 * constructor finds the button, tags the root with this binding and sets the one dirty bit.
 * executeBindings only clears that bit.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_store_selection_selected_store (root tagged layout/cell_store_selection_selected_store_0); it binds no variable.
 */
public class CellStoreSelectionSelectedStoreBinding extends app.binding.SelectedStoreBinding {

    /**
     * Starts at 1 so the first pass runs. invalidateAll sets it back to 1.
     */
    private long mDirtyFlags = 0x1L;

    public CellStoreSelectionSelectedStoreBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Passes zero observed fields, so onFieldChange is never needed.
        super(bindingComponent, root, 0);
        selectStoreButton = root.findViewById(com.dorritor.kr.catalogue.R.id.selectStoreButton);
        root.setTag(null);
        // Data binding finds this object again through this tag on the root.
        root.setTag(com.dorritor.kr.catalogue.R.id.dataBinding, this);
        invalidateAll();
    }

    /** The store selection screen includes this cell too (StoreSelectionBinding's selectedStoreBinding). */
    @Override
    public void setViewModel(@Nullable com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel viewModel) {
        // Writes the same field as the Object overload, so getViewModel returns whichever value
        // was set last.
        mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted. The setters have to be called directly.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /** The button that opens the store choice. */
    @NonNull
    public final android.widget.Button selectStoreButton;

    @Nullable
    private Object mViewModel;
    @Nullable
    private Object mStore;

    /** The StoreSelectionViewModel that takes the button's clicks. */
    public void setViewModel(@Nullable Object viewModel) {
        mViewModel = viewModel;
    }

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }

    /** The StoreListItem of the selected store: the button shows its name. */
    public void setStore(@Nullable Object store) {
        mStore = store;
        // A null store or any value that is not a StoreListItem gives the button null text, which
        // clears the name the button showed before.
        selectStoreButton.setText(store instanceof app.store3.StoreListItem ? ((app.store3.StoreListItem) store).getStoreName() : null);
    }

    @Nullable
    public Object getStore() {
        // Returns the object as it was passed in, even when it is not a StoreListItem.
        return mStore;
    }
}
