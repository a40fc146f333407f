package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout dialog_feedback (root tagged layout/dialog_feedback_0); it binds no variable.
 */
public class DialogFeedbackBinding extends app.binding.PlainBinding {

    public DialogFeedbackBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
