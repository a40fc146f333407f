package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_store_list_filter_store_type_radio (root tagged layout/cell_store_list_filter_store_type_radio_0): a radio
 * button labelled with its item, checked while it is the sheet's chosen store size (selectedStoreType).
 */
public class CellStoreListFilterStoreTypeRadioBinding extends PlainBinding {

    public CellStoreListFilterStoreTypeRadioBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        radioButton = root.findViewById(com.dorritor.kr.catalogue.R.id.radio_button);
        check = new ChosenRowCheck(radioButton);
    }

    /** Checked while the view model's choice is the item. */
    private final ChosenRowCheck check;

    /** The cell's radio button. */
    @NonNull
    public final android.widget.RadioButton radioButton;

    @Nullable
    private Object mItem;

    /** The StoreSize the cell shows. */
    public void setItem(@Nullable Object item) {
        mItem = item;
        Integer label = item instanceof app.account.presenter.StoreSize ? ((app.account.presenter.StoreSize) item).getLabel() : null;
        // A size without a label (NORMAL) reads "not specified".
        radioButton.setText(item == null ? "" : getRoot().getContext().getString(label != null ? label : com.dorritor.kr.catalogue.R.string.text_filter_not_spefified));
        check.setItem(item);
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
        check.follow(filterViewModel instanceof store.list.StoreListViewModel
                ? ((store.list.StoreListViewModel) filterViewModel).getSelectedStoreType() : null);
    }

    @Nullable
    public Object getFilterViewModel() {
        return mFilterViewModel;
    }
}
