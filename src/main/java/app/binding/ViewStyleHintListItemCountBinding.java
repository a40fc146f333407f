package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_style_hint_list_item_count (root tagged layout/view_style_hint_list_item_count_0); it binds no variable.
 */
public class ViewStyleHintListItemCountBinding extends PlainBinding {

    public ViewStyleHintListItemCountBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
