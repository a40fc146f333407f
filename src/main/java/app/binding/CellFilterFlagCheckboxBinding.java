/*
 * Binds one flag option of the filter. setItem labels the check box with the flag's name, and
 * setIsChecked makes the box follow an ObservableBoolean. Each set moves checkedCallback from the
 * previous flag to the new one. Both the setter and the callback write the flag's current value
 * into the box. The box is found in a field initialiser, after the super constructor has returned.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_filter_flag_checkbox (root tagged layout/cell_filter_flag_checkbox_0); it binds no variable.
 */
public class CellFilterFlagCheckboxBinding extends PlainBinding {

    public CellFilterFlagCheckboxBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }

    /** The flag's check box, labelled with its name; the row's click toggles it. */
    @NonNull
    public final android.widget.CheckBox checkBox = getRoot().findViewById(com.dorritor.kr.catalogue.R.id.check_box);

    @Nullable
    private app.filter.model.ProductAggregations2.Flag mItem;

    @Nullable
    private androidx.databinding.ObservableBoolean mIsChecked;

    private final androidx.databinding.Observable.OnPropertyChangedCallback checkedCallback =
            new androidx.databinding.Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                    // Reads the stored field rather than sender; with no flag the box is
                    // unchecked.
                    androidx.databinding.ObservableBoolean checked = mIsChecked;
                    checkBox.setChecked(checked != null && checked.get());
                }
            };

    @Nullable
    public app.filter.model.ProductAggregations2.Flag getItem() {
        return mItem;
    }

    public void setItem(@Nullable app.filter.model.ProductAggregations2.Flag item) {
        mItem = item;
        // A null item clears the label.
        checkBox.setText(item != null ? item.getName() : null);
    }

    @Nullable
    public androidx.databinding.ObservableBoolean getIsChecked() {
        return mIsChecked;
    }

    /** The check box follows this flag until another one is set. */
    public void setIsChecked(@Nullable androidx.databinding.ObservableBoolean isChecked) {
        // Detach first, so a flag from an earlier binding no longer drives this reused row's box.
        if (mIsChecked != null) {
            mIsChecked.removeOnPropertyChangedCallback(checkedCallback);
        }
        mIsChecked = isChecked;
        if (isChecked != null) {
            isChecked.addOnPropertyChangedCallback(checkedCallback);
        }
        // Sync at once, because the callback reacts only to later changes; a null flag leaves the
        // box unchecked.
        checkBox.setChecked(isChecked != null && isChecked.get());
    }
}
