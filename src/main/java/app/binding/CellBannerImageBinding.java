package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_banner_image (root tagged layout/cell_banner_image_0); it binds no variable.
 */
public class CellBannerImageBinding extends PlainBinding {

    public CellBannerImageBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
