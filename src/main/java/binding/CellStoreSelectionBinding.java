package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_store_selection (root tagged layout/cell_store_selection_0): the store's
 * name, opening hours and, when showDistance is set, distance with its unit from its item (a
 * StoreListItem).
 */
public class CellStoreSelectionBinding extends app.binding.PlainBinding {

    public CellStoreSelectionBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        container = root;
        storeName = root.findViewById(com.dorritor.kr.catalogue.R.id.store_name);
        businessHour = root.findViewById(com.dorritor.kr.catalogue.R.id.store_business_hour);
        distance = root.findViewById(com.dorritor.kr.catalogue.R.id.store_distance);
    }

    @NonNull
    public final android.widget.TextView storeName;
    @NonNull
    public final android.widget.TextView businessHour;
    @NonNull
    public final android.widget.TextView distance;

    /** The cell's clickable content: the root itself. */
    @NonNull
    public final View container;

    @Nullable
    private Object mItem;
    @Nullable
    private Object mViewModel;
    private boolean mIsSelected;

    /** The StoreListItem the cell shows. */
    public void setItem(@Nullable Object item) {
        mItem = item;
        app.store3.StoreListItem store = item instanceof app.store3.StoreListItem ? (app.store3.StoreListItem) item : null;
        storeName.setText(store == null ? null : store.getStoreName());
        businessHour.setText(store == null ? null : store.getBusinessHour());
        boolean showDistance = store != null && store.getShowDistance() && store.getDistanceUnit() != null;
        distance.setVisibility(showDistance ? View.VISIBLE : View.GONE);
        distance.setText(showDistance ? distance.getContext().getString(store.getDistanceUnit(), store.getDistance()) : null);
    }

    @Nullable
    public Object getItem() {
        return mItem;
    }

    /** The StoreSelectionViewModel that takes the cell's clicks. */
    public void setViewModel(@Nullable Object viewModel) {
        mViewModel = viewModel;
    }

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }

    /** Marks the cell of the currently selected store. */
    public void setIsSelected(boolean isSelected) {
        mIsSelected = isSelected;
        container.setSelected(isSelected);
    }

    public boolean getIsSelected() {
        return mIsSelected;
    }
}
