/*
 * Binds one category tab. setCategory shows the category's name, and setSelected marks the root
 * selected and switches the name between bold and normal type. Each setter stores its value, sets
 * a dirty bit under the lock and requests a rebind; executeBindings then applies only the dirty
 * parts. The static bind reuses the binding stored on a view's tag, so binding the same view twice
 * returns one object.
 */
package app.binding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cms.CmsBlock;
import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout cell_product_category_search_new (root tagged
 * layout/cell_product_category_search_new_0): one category tab of the category list. It shows the
 * category's name, in bold and marked selected while selected is true.
 */
public class CellProductCategorySearchNewBinding extends ViewDataBinding {

    @NonNull
    public final View layoutCategory;
    @NonNull
    public final TextView categoryName;

    @Nullable
    protected Boolean mSelected;
    @Nullable
    protected CmsBlock.Category mCategory;

    // dirty flags: 0x1 selected, 0x2 category
    private long mDirtyFlags = 0x3L;

    public CellProductCategorySearchNewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // The root itself is the tab, so its selected state is what setSelected changes.
        this.layoutCategory = root;
        this.categoryName = root.findViewById(R.id.category_name);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @NonNull
    public static CellProductCategorySearchNewBinding bind(@NonNull View view) {
        // A view built by the constructor carries its binding under R.id.dataBinding. Any other
        // view gets a new binding, and that binding's constructor stores it there.
        Object tag = view.getTag(R.id.dataBinding);
        if (tag instanceof CellProductCategorySearchNewBinding) {
            return (CellProductCategorySearchNewBinding) tag;
        }
        return new CellProductCategorySearchNewBinding(view, null);
    }

    @Nullable
    public Boolean getSelected() {
        return mSelected;
    }

    public void setSelected(@Nullable Boolean selected) {
        mSelected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public CmsBlock.Category getCategory() {
        return mCategory;
    }

    public void setCategory(@Nullable CmsBlock.Category category) {
        mCategory = category;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable id is not checked, and the type alone picks the setter. A null value
        // matches neither branch and is refused.
        if (variable instanceof Boolean) {
            setSelected((Boolean) variable);
            return true;
        }
        if (variable instanceof CmsBlock.Category) {
            setCategory((CmsBlock.Category) variable);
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
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            CmsBlock.Category category = mCategory;
            categoryName.setText(category == null ? null : category.getName());
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // A null selected counts as not selected. For example, setSelected(null) gives normal
            // type and an unselected root, the same as setSelected(false).
            boolean selected = Boolean.TRUE.equals(mSelected);
            layoutCategory.setSelected(selected);
            // With a null typeface, setTypeface applies the given style to the default typeface.
            categoryName.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
