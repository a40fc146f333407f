package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_message_banner (root tagged layout/view_message_banner_0); it binds no variable.
 */
public class MessageBannerViewBinding extends PlainBinding {

    public MessageBannerViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
