/*
 * Turns the flag of FlagBinding into the visibility of the included root view. setFlag stores the
 * value, sets the one dirty bit and requests a rebind. executeBindings clears the bit and shows
 * the root only when the flag is Boolean.TRUE.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.dorritor.kr.catalogue.R;

/**
 * The binding of view_progressbar, the loading bar that screens include (StoreSelectionBinding,
 * MainActivityBinding): its flag shows the bar while true and hides it otherwise.
 */
public class FlagBindingImpl extends FlagBinding {

    private long mDirtyFlags = 0x1L;

    public FlagBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The first pass applies visibility from whatever value the flag holds at that point.
        invalidateAll();
    }

    @Override
    public void setFlag(Boolean flag) {
        this.flag = flag;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The flag is never set through setVariable, so callers must use setFlag.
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
        // A null flag counts as false: setFlag(null) and setFlag(false) both give GONE rather than
        // INVISIBLE, so the bar takes no space.
        getRoot().setVisibility(Boolean.TRUE.equals(flag) ? View.VISIBLE : View.GONE);
    }
}
