/*
 * Binds one category row. setData puts the node's name in the text view, and setIsNoBorder hides
 * or shows the bottom border. Each setter stores its value, sets its dirty bit under the lock and
 * requests a rebind. executeBindings later takes and clears the bits and updates only the views
 * whose bit was set. The views are looked up once in the constructor, and the binding is stored on
 * the root under R.id.dataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.filter.section.CategoryNode;
import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout cell_product_category_search (root tagged
 * layout/cell_product_category_search_0): one class category of a gender's category page, its name
 * and the border under it (hidden on the last row).
 */
public class CellProductCategorySearchBinding extends ViewDataBinding {

    @NonNull
    public final View container;
    @NonNull
    public final TextView categoryName;
    @NonNull
    public final View border;

    @Nullable
    protected CategoryNode mData;
    protected boolean mIsNoBorder;

    // dirty flags: 0x1 data, 0x2 isNoBorder
    private long mDirtyFlags = 0x3L;

    public CellProductCategorySearchBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.container = root.findViewById(R.id.container);
        this.categoryName = root.findViewById(R.id.category_name);
        this.border = root.findViewById(R.id.border);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @Nullable
    public CategoryNode getData() {
        return mData;
    }

    public void setData(@Nullable CategoryNode data) {
        mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public boolean getIsNoBorder() {
        return mIsNoBorder;
    }

    public void setIsNoBorder(boolean isNoBorder) {
        mIsNoBorder = isNoBorder;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable id is not checked, so the type alone picks the setter. A null value is
        // therefore always taken as data and clears the name; it never changes the border flag.
        if (variable == null || variable instanceof CategoryNode) {
            setData((CategoryNode) variable);
            return true;
        }
        if (variable instanceof Boolean) {
            setIsNoBorder((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x3L;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared under the lock, so a setter that runs during binding
            // marks its bit again and is bound in the next pass. For example, calling setData and
            // then setIsNoBorder(true) before a pass leaves 0x3, so one pass sets the name and
            // hides the border.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            categoryName.setText(mData == null ? null : mData.getName());
        }
        if ((dirtyFlags & 0x2L) != 0) {
            border.setVisibility(mIsNoBorder ? View.GONE : View.VISIBLE);
        }
    }
}
