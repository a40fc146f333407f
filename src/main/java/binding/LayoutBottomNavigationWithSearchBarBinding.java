package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout layout_bottom_navigation_with_search_bar (root tagged layout/layout_bottom_navigation_with_search_bar_0); it binds no variable.
 */
public class LayoutBottomNavigationWithSearchBarBinding extends app.binding.PlainBinding {

    public LayoutBottomNavigationWithSearchBarBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
