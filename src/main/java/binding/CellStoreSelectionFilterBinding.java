/*
 * Lets data binding reach this object through the root's dataBinding tag and gives access to the
 * check box. The dirty bit starts set, invalidateAll sets it again and asks for a rebind, and
 * executeBindings clears it without writing to any view, so hasPendingBindings is true only
 * between those two calls.
 */
package binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout cell_store_selection_filter (root tagged layout/cell_store_selection_filter_0); it binds no variable.
 */
public class CellStoreSelectionFilterBinding extends ViewDataBinding {

    /**
     * The single dirty bit. It starts at 1 so that the first binding pass runs and clears it.
     */
    private long mDirtyFlags = 0x1L;

    /** The "store pickup only" box; StoreSelectionFilterItem toggles it on a tap on the cell. */
    @NonNull
    public final CheckBox checkBox;

    public CellStoreSelectionFilterBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        checkBox = root.findViewById(R.id.checkBox);
        // Clears any plain tag on the root before the binding is stored under the dataBinding id.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so setting any variable is reported as unknown.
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
        // With zero observed fields, no change report ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the bit under the same lock that invalidateAll and hasPendingBindings use.
            mDirtyFlags = 0;
        }
    }
}
