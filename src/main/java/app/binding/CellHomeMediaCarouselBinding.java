package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_home_media_carousel (root tagged layout/cell_home_media_carousel_0); it binds no variable.
 */
public class CellHomeMediaCarouselBinding extends PlainBinding {

    public CellHomeMediaCarouselBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
