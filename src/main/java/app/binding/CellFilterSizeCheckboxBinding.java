/*
 * Binds one size option of the filter. setItem labels the check box with the size's name, and
 * setIsSelected keeps the box's checked state equal to an ObservableBoolean. The selectionCallback
 * moves from the old flag to the new one on each set. Both the setter and the callback copy the
 * flag's value into the box, so it stays in step until a different flag is set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_filter_size_checkbox (root tagged layout/cell_filter_size_checkbox_0); it binds no variable.
 */
public class CellFilterSizeCheckboxBinding extends PlainBinding {

    public CellFilterSizeCheckboxBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }

    /** The size's check box, labelled with its name; the row's click toggles it. */
    @NonNull
    public final android.widget.CheckBox checkBox = getRoot().findViewById(com.dorritor.kr.catalogue.R.id.check_box);

    @Nullable
    private app.filter.model.ProductAggregations2.Size mItem;

    @Nullable
    private androidx.databinding.ObservableBoolean mIsSelected;

    private final androidx.databinding.Observable.OnPropertyChangedCallback selectionCallback =
            new androidx.databinding.Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                    // Reads mIsSelected, not sender, so it shows whichever flag is stored now.
                    androidx.databinding.ObservableBoolean selected = mIsSelected;
                    checkBox.setChecked(selected != null && selected.get());
                }
            };

    @Nullable
    public app.filter.model.ProductAggregations2.Size getItem() {
        return mItem;
    }

    public void setItem(@Nullable app.filter.model.ProductAggregations2.Size item) {
        mItem = item;
        // Label is the size's name; null clears it.
        checkBox.setText(item != null ? item.getName() : null);
    }

    @Nullable
    public androidx.databinding.ObservableBoolean getIsSelected() {
        return mIsSelected;
    }

    /** The check box follows this flag until another one is set. */
    public void setIsSelected(@Nullable androidx.databinding.ObservableBoolean isSelected) {
        // Unhook the old flag first, or toggling it would keep ticking this row after rebinding.
        if (mIsSelected != null) {
            mIsSelected.removeOnPropertyChangedCallback(selectionCallback);
        }
        mIsSelected = isSelected;
        if (isSelected != null) {
            isSelected.addOnPropertyChangedCallback(selectionCallback);
        }
        // Apply the current value now; a null flag means unchecked.
        checkBox.setChecked(isSelected != null && isSelected.get());
    }
}
