package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_category_banner (root tagged layout/view_category_banner_0); it binds no variable.
 */
public class CategoryBannerViewBinding extends PlainBinding {

    public CategoryBannerViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
