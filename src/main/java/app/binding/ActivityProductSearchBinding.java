/*
 * Binds activity_product_search and exposes only its fragment container. With no variables, every
 * binding hook here does nothing and hasPendingBindings is always false.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorritor.kr.catalogue.R;

/**
 * ProductSearchBinding of layout {@code activity_product_search}; it has no variables.
 */
public class ActivityProductSearchBinding extends ProductSearchBinding {

    public ActivityProductSearchBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, (FrameLayout) root.findViewById(R.id.fragment_container));
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the caller that no variable id belongs to this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
