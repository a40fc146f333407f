package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_iq_description_tooltip_floating (root tagged layout/view_iq_description_tooltip_floating_0); it binds no variable.
 */
public class IqDescriptionTooltipFloatingViewBinding extends PlainBinding {

    public IqDescriptionTooltipFloatingViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
