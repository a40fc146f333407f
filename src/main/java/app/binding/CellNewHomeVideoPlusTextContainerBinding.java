package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_new_home_video_plus_text_container (root tagged layout/cell_new_home_video_plus_text_container_0); it binds no variable.
 */
public class CellNewHomeVideoPlusTextContainerBinding extends PlainBinding {

    public CellNewHomeVideoPlusTextContainerBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
