package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout layout_page_tab (root tagged layout/layout_page_tab_0); it binds no variable.
 */
public class LayoutPageTabBinding extends app.binding.PlainBinding {

    public LayoutPageTabBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
