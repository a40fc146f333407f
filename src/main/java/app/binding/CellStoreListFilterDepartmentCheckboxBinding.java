package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_store_list_filter_department_checkbox (root tagged layout/cell_store_list_filter_department_checkbox_0): a check box
 * labelled with its item's label, checked when the sheet's view model has the item among its chosen
 * store types.
 */
public class CellStoreListFilterDepartmentCheckboxBinding extends PlainBinding {

    public CellStoreListFilterDepartmentCheckboxBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        checkBox = root.findViewById(com.dorritor.kr.catalogue.R.id.check_box);
    }

    /** The cell's check box. */
    @NonNull
    public final android.widget.CheckBox checkBox;

    @Nullable
    private Object mItem;

    /** The CarryType the cell shows. */
    public void setItem(@Nullable Object item) {
        mItem = item;
        Integer label = item instanceof app.account.presenter.CarryType ? ((app.account.presenter.CarryType) item).getLabel() : null;
        checkBox.setText(label != null ? getRoot().getContext().getString(label) : "");
        showChecked();
    }

    @Nullable
    public Object getItem() {
        return mItem;
    }

    @Nullable
    private Object mFilterViewModel;

    /** The StoreListViewModel whose selection the cell shows. */
    public void setFilterViewModel(@Nullable Object filterViewModel) {
        mFilterViewModel = filterViewModel;
        showChecked();
    }

    private void showChecked() {
        checkBox.setChecked(mFilterViewModel instanceof store.list.StoreListViewModel
                && ((store.list.StoreListViewModel) mFilterViewModel).getSelectedTypes().contains(mItem));
    }

    @Nullable
    public Object getFilterViewModel() {
        return mFilterViewModel;
    }
}
