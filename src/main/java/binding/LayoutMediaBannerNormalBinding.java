package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout layout_media_banner_normal (root tagged layout/layout_media_banner_normal_0); it binds no variable.
 */
public class LayoutMediaBannerNormalBinding extends app.binding.PlainBinding {

    public LayoutMediaBannerNormalBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
