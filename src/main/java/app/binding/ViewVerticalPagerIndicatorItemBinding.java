package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_vertical_pager_indicator_item (root tagged layout/view_vertical_pager_indicator_item_0); it binds no variable.
 */
public class ViewVerticalPagerIndicatorItemBinding extends PlainBinding {

    public ViewVerticalPagerIndicatorItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
