package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_store_list_filter_group (root tagged layout/cell_store_list_filter_group_0):
 * a filter group, whose header shows the group's name and its current choice.
 */
public class CellStoreListFilterGroupBinding extends PlainBinding {

    public CellStoreListFilterGroupBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        container = root.findViewById(com.dorritor.kr.catalogue.R.id.container);
        filterHeader = root.findViewById(com.dorritor.kr.catalogue.R.id.filter_header);
        expandableLayout = root.findViewById(com.dorritor.kr.catalogue.R.id.expandable_layout);
        content = new androidx.databinding.ViewStubProxy((android.view.ViewStub) root.findViewById(com.dorritor.kr.catalogue.R.id.content));
        content.setContainingBinding(this);
        filterName = root.findViewById(com.dorritor.kr.catalogue.R.id.filter_name);
        filterValue = root.findViewById(com.dorritor.kr.catalogue.R.id.filter_value);
    }

    /** The group's card, whose side margins change with the sheet's width. */
    @NonNull
    public final View container;

    /** The header row that opens and closes the group. */
    @NonNull
    public final View filterHeader;

    /** The header's texts: the group's name (selectedFilterName) and choice (selectedFilterValue). */
    @NonNull
    public final android.widget.TextView filterName;

    @NonNull
    public final android.widget.TextView filterValue;

    /** The part that opens and closes. */
    @NonNull
    public final net.cachapa.expandablelayout.ExpandableLayout expandableLayout;

    /** The stub that the group's content layout is inflated into. */
    @NonNull
    public final androidx.databinding.ViewStubProxy content;

    @Nullable
    private Object mFilterGroupViewModel;

    private final androidx.databinding.Observable.OnPropertyChangedCallback headerCallback =
            new androidx.databinding.Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                    showHeader();
                }
            };

    /** The StoreListFilterViewModel of the group; the header follows its name and value. */
    public void setFilterGroupViewModel(@Nullable Object filterGroupViewModel) {
        if (mFilterGroupViewModel instanceof store.list.StoreListFilterViewModel) {
            store.list.StoreListFilterViewModel old = (store.list.StoreListFilterViewModel) mFilterGroupViewModel;
            old.getSelectedFilterName().removeOnPropertyChangedCallback(headerCallback);
            old.getSelectedFilterValue().removeOnPropertyChangedCallback(headerCallback);
        }
        mFilterGroupViewModel = filterGroupViewModel;
        if (filterGroupViewModel instanceof store.list.StoreListFilterViewModel) {
            store.list.StoreListFilterViewModel model = (store.list.StoreListFilterViewModel) filterGroupViewModel;
            model.getSelectedFilterName().addOnPropertyChangedCallback(headerCallback);
            model.getSelectedFilterValue().addOnPropertyChangedCallback(headerCallback);
        }
        showHeader();
    }

    private void showHeader() {
        store.list.StoreListFilterViewModel model = mFilterGroupViewModel instanceof store.list.StoreListFilterViewModel
                ? (store.list.StoreListFilterViewModel) mFilterGroupViewModel : null;
        filterName.setText(model != null ? model.getSelectedFilterName().get() : null);
        filterValue.setText(model != null ? model.getSelectedFilterValue().get() : null);
    }

    @Nullable
    public Object getFilterGroupViewModel() {
        return mFilterGroupViewModel;
    }
}
