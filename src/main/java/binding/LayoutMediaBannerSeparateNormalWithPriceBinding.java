package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout layout_media_banner_separate_normal_with_price (root tagged layout/layout_media_banner_separate_normal_with_price_0); it binds no variable.
 */
public class LayoutMediaBannerSeparateNormalWithPriceBinding extends app.binding.PlainBinding {

    public LayoutMediaBannerSeparateNormalWithPriceBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
