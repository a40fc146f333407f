package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_store_list_filter_group (root tagged layout/cell_store_list_filter_group_0); it binds no variable.
 */
public class CellStoreListFilterGroupBinding extends PlainBinding {

    public CellStoreListFilterGroupBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        container = root.findViewById(com.dorritor.kr.catalogue.R.id.container);
        filterHeader = root.findViewById(com.dorritor.kr.catalogue.R.id.filter_header);
        expandableLayout = root.findViewById(com.dorritor.kr.catalogue.R.id.expandable_layout);
        content = new androidx.databinding.ViewStubProxy((android.view.ViewStub) root.findViewById(com.dorritor.kr.catalogue.R.id.content));
        content.setContainingBinding(this);
    }

    /** The group's card, whose side margins change with the sheet's width. */
    @NonNull
    public final View container;

    /** The header row that opens and closes the group. */
    @NonNull
    public final View filterHeader;

    /** The part that opens and closes. */
    @NonNull
    public final net.cachapa.expandablelayout.ExpandableLayout expandableLayout;

    /** The stub that the group's content layout is inflated into. */
    @NonNull
    public final androidx.databinding.ViewStubProxy content;

    @Nullable
    private Object mFilterGroupViewModel;

    /** The StoreListFilterViewModel of the group. */
    public void setFilterGroupViewModel(@Nullable Object filterGroupViewModel) {
        mFilterGroupViewModel = filterGroupViewModel;
    }

    @Nullable
    public Object getFilterGroupViewModel() {
        return mFilterGroupViewModel;
    }
}
