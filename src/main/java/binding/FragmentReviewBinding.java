package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_review (root tagged layout/fragment_review_0); it binds no variable.
 */
public class FragmentReviewBinding extends app.binding.PlainBinding {

    public FragmentReviewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
