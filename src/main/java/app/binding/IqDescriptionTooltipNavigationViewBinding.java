package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_iq_description_tooltip_navigation (root tagged layout/view_iq_description_tooltip_navigation_0); it binds no variable.
 */
public class IqDescriptionTooltipNavigationViewBinding extends PlainBinding {

    public IqDescriptionTooltipNavigationViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
