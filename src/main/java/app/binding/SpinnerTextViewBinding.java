package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_spinner_text (root tagged layout/view_spinner_text_0); it binds no variable.
 */
public class SpinnerTextViewBinding extends PlainBinding {

    public SpinnerTextViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
