package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_home_top_banner (root tagged layout/view_home_top_banner_0); it binds no variable.
 */
public class HomeTopBannerViewBinding extends PlainBinding {

    public HomeTopBannerViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
