package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_store_list_filter_store_prefecture_radio (root tagged layout/cell_store_list_filter_store_prefecture_radio_0): a radio
 * button labelled with its item, checked while it is the sheet's chosen prefecture (selectedArea1).
 */
public class CellStoreListFilterStorePrefectureRadioBinding extends PlainBinding {

    public CellStoreListFilterStorePrefectureRadioBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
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

    /** The StoreArea2 the cell shows. */
    public void setItem(@Nullable Object item) {
        mItem = item;
        app.account.presenter.StoreArea2 area = item instanceof app.account.presenter.StoreArea2 ? (app.account.presenter.StoreArea2) item : null;
        // The area's label, else its name.
        radioButton.setText(area == null ? "" : area.getAreaLabel() != null ? getRoot().getContext().getString(area.getAreaLabel()) : area.getAreaName());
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
                ? ((store.list.StoreListViewModel) filterViewModel).getSelectedArea1() : null);
    }

    @Nullable
    public Object getFilterViewModel() {
        return mFilterViewModel;
    }

    private boolean mIsNone;

    /** Marks the "no prefecture" row. */
    public void setIsNone(boolean isNone) {
        mIsNone = isNone;
    }

    public boolean getIsNone() {
        return mIsNone;
    }
}
