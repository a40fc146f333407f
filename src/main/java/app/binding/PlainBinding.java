/*
 * Base binding for layouts that bind no values and need no view lookups. The constructor clears
 * the root's plain tag, stores this binding under R.id.dataBinding and invalidates to request a
 * rebind. executeBindings only resets the dirty flag, so a binding reports pending work from
 * construction until the library's first pass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.kr.catalogue.R;

/**
 * A binding that binds no variable: the base of the bindings that the mapper builds for layouts
 * whose code looks up no view.
 */
public class PlainBinding extends ViewDataBinding {

    private long mDirtyFlags = 0x1L;

    public PlainBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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

    /**
     * With no observed fields, no field change can lead to a rebind, so the answer is false.
     */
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
