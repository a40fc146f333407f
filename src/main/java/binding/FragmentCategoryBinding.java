/*
 * Holds the category screen's toolbar, found once on the inflated fragment_category view, and tags
 * the root with this binding. It keeps the data-binding cycle with one dirty bit. It binds no
 * variable and changes no view when executeBindings runs.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout fragment_category (root tagged layout/fragment_category_0); it binds no variable.
 */
public class FragmentCategoryBinding extends ViewDataBinding {

    /**
     * Read and written only inside synchronized (this), so hasPendingBindings sees the latest
     * value set by invalidateAll or executeBindings: 1 while a rebind is pending, 0 after it ran.
     */
    private long mDirtyFlags = 0x1L;

    /** The screen's toolbar, which the fragment sets as the activity's action bar. */
    @NonNull
    public final Toolbar toolbar;

    public FragmentCategoryBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Calling invalidateAll here sets the bit and schedules the first rebind, so
        // hasPendingBindings is true right after construction until that rebind runs.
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

    /**
     * Inflates fragment_category; with attachToParent the view is also added to parent.
     */
    @NonNull
    public static FragmentCategoryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_category, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentCategoryBinding(root, null);
    }
}
