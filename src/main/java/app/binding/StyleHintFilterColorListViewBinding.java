package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_style_hint_filter_color_list (root tagged layout/view_style_hint_filter_color_list_0); it binds no variable.
 */
public class StyleHintFilterColorListViewBinding extends PlainBinding {

    public StyleHintFilterColorListViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
