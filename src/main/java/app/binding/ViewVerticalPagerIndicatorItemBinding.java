package app.binding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_vertical_pager_indicator_item (root tagged layout/view_vertical_pager_indicator_item_0): one radio button of a pager's page
 * indicator; isSelected checks it.
 */
public class ViewVerticalPagerIndicatorItemBinding extends PlainBinding {

    public ViewVerticalPagerIndicatorItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }

    /** Whether this indicator stands for the page shown now. */
    public boolean isSelected() {
        return getRoot().isSelected();
    }

    public void setSelected(boolean selected) {
        getRoot().setSelected(selected);
        if (getRoot() instanceof CompoundButton) {
            ((CompoundButton) getRoot()).setChecked(selected);
        }
    }

    /** Whether the radio button is checked (the media banner's pager indicator). */
    public boolean getChecked() {
        return getRoot() instanceof CompoundButton && ((CompoundButton) getRoot()).isChecked();
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
    }
}
