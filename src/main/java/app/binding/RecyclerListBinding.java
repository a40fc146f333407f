/*
 * Concrete binding for a layout whose only mapped view is a RecyclerView. It binds no data, so
 * each rebind just clears the pending flags.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.kr.catalogue.R;

public final class RecyclerListBinding extends RecyclerListBaseBinding {

    /**
     * Starts at -1 so the binding reports pending work before invalidateAll sets the single bit 1.
     */
    public long dirtyFlags = -1;

    public RecyclerListBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        // mapBindings fills a one-slot array; slot 0 is the list passed to the superclass.
        super(bindingComponent, root, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.recyclerView.setTag((Object) null);
        // Tagging the root with this binding lets later lookups on that view find this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) return false;
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so clearing the flags is the whole pass. After it,
            // hasPendingBindings returns false until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
