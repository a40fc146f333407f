/*
 * Binding for an empty-category message whose content is fixed in the layout. It holds no
 * variables, no dirty state and nothing to bind, so each lifecycle override does nothing or
 * reports nothing pending.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout cell_new_category_empty (root tagged layout/cell_new_category_empty_0): the
 * message shown when a category has no items. It has no variables.
 */
public class CellNewCategoryEmptyBinding extends ViewDataBinding {

    public CellNewCategoryEmptyBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // Clearing the tag first and then storing this binding under R.id.dataBinding lets the
        // binding be looked up from its root view later.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
