package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_favorite (root tagged layout/fragment_favorite_0); it binds no variable.
 */
public class FragmentFavoriteBinding extends app.binding.PlainBinding {

    public FragmentFavoriteBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
