/*
 * Binds activity_deep_link, which has nothing to set: the dirty flag only records whether a rebind
 * is pending, and executeBindings just clears it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout activity_deep_link (root tagged layout/activity_deep_link_0): the frame that
 * DeepLinkActivity hosts its fragments in; it binds no variable.
 */
public class ActivityDeepLinkBinding extends FrameBinding {

    private long mDirtyFlags = 0x1L;

    public ActivityDeepLinkBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, root.findViewById(R.id.frame));
        root.setTag(null);
        // Storing this binding under the root's dataBinding tag lets the data binding library find
        // it again from the view; the plain layout tag is cleared first.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables in the layout, every id is rejected.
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
        // True only between invalidateAll and the next executeBindings.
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
