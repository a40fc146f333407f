/*
 * Binds one colour choice of the filter. setItem writes the item's filter code into nameText, and
 * setIsSelected ties the tick icon's visibility to an ObservableBoolean. Each set moves the shared
 * selectionCallback from the old flag to the new one, so later changes redraw the tick through
 * showSelection until another flag replaces it. The views are found in field initialisers, which
 * run after the super constructor has returned the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_filter_color_checkbox (root tagged layout/cell_filter_color_checkbox_0); it binds no variable.
 */
public class CellFilterColorCheckboxBinding extends PlainBinding {

    public CellFilterColorCheckboxBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }

    /** The colour swatch, its tick, and the colour's name below. */
    @NonNull
    public final View colorView = getRoot().findViewById(com.dorritor.kr.catalogue.R.id.color_view);

    @NonNull
    public final android.widget.ImageView checkIcon = getRoot().findViewById(com.dorritor.kr.catalogue.R.id.check_icon);

    @NonNull
    public final android.widget.TextView nameText = getRoot().findViewById(com.dorritor.kr.catalogue.R.id.name_text);

    @Nullable
    private app.filter.model.ProductAggregations2.Color2 mItem;

    @Nullable
    private androidx.databinding.ObservableBoolean mIsSelected;

    /**
     * One listener serves whichever flag is current; it reads mIsSelected rather than sender.
     */
    private final androidx.databinding.Observable.OnPropertyChangedCallback selectionCallback =
            new androidx.databinding.Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                    showSelection();
                }
            };

    @Nullable
    public app.filter.model.ProductAggregations2.Color2 getItem() {
        return mItem;
    }

    public void setItem(@Nullable app.filter.model.ProductAggregations2.Color2 item) {
        mItem = item;
        // A null item clears the label.
        nameText.setText(item != null ? item.getFilterCode() : null);
    }

    @Nullable
    public androidx.databinding.ObservableBoolean getIsSelected() {
        return mIsSelected;
    }

    /** The tick shows while this flag is set. */
    public void setIsSelected(@Nullable androidx.databinding.ObservableBoolean isSelected) {
        // Detach from the previous flag first, or its later changes would still move this reused
        // cell's tick.
        if (mIsSelected != null) {
            mIsSelected.removeOnPropertyChangedCallback(selectionCallback);
        }
        mIsSelected = isSelected;
        if (isSelected != null) {
            isSelected.addOnPropertyChangedCallback(selectionCallback);
        }
        // Redraw at once, because the callback fires only on a later change.
        showSelection();
    }

    private void showSelection() {
        androidx.databinding.ObservableBoolean selected = mIsSelected;
        // INVISIBLE keeps the tick's space so the label does not shift; a null flag counts as
        // unselected.
        checkIcon.setVisibility(selected != null && selected.get() ? View.VISIBLE : View.INVISIBLE);
    }
}
