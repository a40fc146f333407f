package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_store_list_filter_parking_checkbox (root tagged layout/cell_store_list_filter_parking_checkbox_0): a check box
 * labelled with its item's label, checked when the sheet's view model has the item among its chosen
 * parking options.
 */
public class CellStoreListFilterParkingCheckboxBinding extends PlainBinding {

    public CellStoreListFilterParkingCheckboxBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        checkBox = root.findViewById(com.dorritor.kr.catalogue.R.id.check_box);
    }

    /** The cell's check box. */
    @NonNull
    public final android.widget.CheckBox checkBox;

    @Nullable
    private Object mItem;

    /** The ParkingAvailability the cell shows. */
    public void setItem(@Nullable Object item) {
        mItem = item;
        Integer label = item instanceof app.account.presenter.ParkingAvailability ? ((app.account.presenter.ParkingAvailability) item).getLabel() : null;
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
                && ((store.list.StoreListViewModel) mFilterViewModel).getSelectedSizes().contains(mItem));
    }

    @Nullable
    public Object getFilterViewModel() {
        return mFilterViewModel;
    }
}
