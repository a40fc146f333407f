package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_new_home_banner (root tagged layout/cell_new_home_banner_0); it binds no variable.
 */
public class CellNewHomeBannerBinding extends PlainBinding {

    public CellNewHomeBannerBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
