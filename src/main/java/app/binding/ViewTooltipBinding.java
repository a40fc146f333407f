package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_tooltip (root tagged layout/view_tooltip_0); it binds no variable.
 */
public class ViewTooltipBinding extends PlainBinding {

    public ViewTooltipBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
