package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout layout_bottom_search_bar (root tagged layout/layout_bottom_search_bar_0); it binds no variable.
 */
public class LayoutBottomSearchBarBinding extends app.binding.PlainBinding {

    public LayoutBottomSearchBarBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
