package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.filter.ui.FilterViewModel;
import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Binding of cell_filter_expandable: the expandable shell of one filter section. Its content is a
 * view stub that each section inflates with its own layout; content and contentStub name the same
 * stub.
 */
public abstract class CellFilterExpandableBinding extends ViewDataBinding {

    @NonNull
    public final ExpandableLayout expandableLayout;

    @NonNull
    public final ViewStubProxy content;

    @NonNull
    public final ViewStubProxy contentStub;

    @Nullable
    protected FilterViewModel mViewModel;

    protected CellFilterExpandableBinding(Object bindingComponent, View root,
            ExpandableLayout expandableLayout, ViewStubProxy content) {
        super(bindingComponent, root, 0);
        this.expandableLayout = expandableLayout;
        this.content = content;
        this.contentStub = content;
    }

    @Nullable
    public FilterViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable FilterViewModel viewModel);

    /** The stub that holds the section's content layout (the same proxy as {@link #content}). */
    @NonNull
    public ViewStubProxy getContainer() {
        return content;
    }

    /** The same stub proxy, under the name the colour section uses. */
    @NonNull
    public ViewStubProxy getContentInclude() {
        return content;
    }
}
