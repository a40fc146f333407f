package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_home_media_banner_item (root tagged layout/view_home_media_banner_item_0); it binds no variable.
 */
public class HomeMediaBannerItemViewBinding extends PlainBinding {

    public HomeMediaBannerItemViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
