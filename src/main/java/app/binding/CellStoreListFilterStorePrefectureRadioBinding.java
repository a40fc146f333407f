package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_store_list_filter_store_prefecture_radio (root tagged layout/cell_store_list_filter_store_prefecture_radio_0); it binds no variable.
 */
public class CellStoreListFilterStorePrefectureRadioBinding extends PlainBinding {

    public CellStoreListFilterStorePrefectureRadioBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        radioButton = root.findViewById(com.dorritor.kr.catalogue.R.id.radio_button);
    }

    /** The cell's radio button. */
    @NonNull
    public final android.widget.RadioButton radioButton;

    @Nullable
    private Object mItem;

    /** The StoreArea2 the cell shows. */
    public void setItem(@Nullable Object item) {
        mItem = item;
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
