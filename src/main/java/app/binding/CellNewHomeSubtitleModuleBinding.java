package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_new_home_subtitle_module (root tagged layout/cell_new_home_subtitle_module_0); it binds no variable.
 */
public class CellNewHomeSubtitleModuleBinding extends PlainBinding {

    public CellNewHomeSubtitleModuleBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
