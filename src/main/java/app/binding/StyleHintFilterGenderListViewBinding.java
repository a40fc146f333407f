package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_style_hint_filter_gender_list (root tagged layout/view_style_hint_filter_gender_list_0); it binds no variable.
 */
public class StyleHintFilterGenderListViewBinding extends PlainBinding {

    public StyleHintFilterGenderListViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
