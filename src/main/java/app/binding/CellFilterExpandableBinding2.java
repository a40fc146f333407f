/*
 * Shell binding for one filter section. The constructor finds the expandable layout, wraps the
 * content stub in a ViewStubProxy and links the proxy to this binding. Rebinding is handed to
 * whatever binding the stub gets once it is inflated; before that, executeBindings does nothing
 * and hasPendingBindings reports false.
 */
package app.binding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

import app.filter.ui.FilterViewModel;
import com.dorritor.kr.catalogue.R;
import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * CellFilterExpandableBinding of layout {@code cell_filter_expandable}. The content stub's own
 * binding is made when the stub is inflated.
 */
public class CellFilterExpandableBinding2 extends CellFilterExpandableBinding {

    public CellFilterExpandableBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root,
                (ExpandableLayout) root.findViewById(R.id.expandable_layout),
                new ViewStubProxy((ViewStub) root.findViewById(R.id.content_stub)));
        // Makes this binding the parent of the stub's binding when the stub inflates.
        content.setContainingBinding(this);
        setRootTag(root);
    }

    @Override
    public void setViewModel(@Nullable FilterViewModel viewModel) {
        // Only stored; nothing here reads it.
        this.mViewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        ViewStubProxy stub = content;
        // Until the stub inflates it has no binding, so there is nothing to run.
        if (stub.getBinding() != null) {
            executeBindingsOn(stub.getBinding());
        }
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return content.getBinding() != null && content.getBinding().hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Values go through the typed setter; no id is taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
