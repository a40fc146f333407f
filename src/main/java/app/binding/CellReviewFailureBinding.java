package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_review_failure (root tagged layout/cell_review_failure_0); it binds no variable.
 */
public class CellReviewFailureBinding extends PlainBinding {

    public CellReviewFailureBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
