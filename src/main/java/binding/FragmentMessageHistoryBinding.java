package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_message_history (root tagged layout/fragment_message_history_0); it binds no variable.
 */
public class FragmentMessageHistoryBinding extends app.binding.PlainBinding {

    public FragmentMessageHistoryBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
