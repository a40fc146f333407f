package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout content_search (root tagged layout/content_search_0); it binds no variable.
 */
public class ContentSearchBinding extends app.binding.PlainBinding {

    public ContentSearchBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
