/*
 * Finds the spacer view for the margin cell and keeps the framework's rebind bookkeeping in one
 * dirty flag. There are no variables or observed fields, so a rebind only clears that flag.
 */
package cardform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorritor.kr.catalogue.R;

/**
 * Binding of lib_payment_cell_card_list_item_margin: finds the spacer; there is nothing to bind.
 */
public class CardListMarginBindingImpl extends CardListMarginBinding {

    /**
     * Starts dirty so the first rebind after construction runs, and executeBindings resets it to
     * 0.
     */
    private long mDirtyFlags = 0x1L;

    public CardListMarginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, root.findViewById(R.id.spacer));
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and requests its first rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // The flag is only read or written while holding this object's lock, as in
        // hasPendingBindings and executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, which here only clears the flag again.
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
}
