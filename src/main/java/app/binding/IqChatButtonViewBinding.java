package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_iq_chat_button (root tagged layout/view_iq_chat_button_0); it binds no variable.
 */
public class IqChatButtonViewBinding extends PlainBinding {

    public IqChatButtonViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
