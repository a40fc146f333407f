package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_personalized_store (root tagged layout/activity_personalized_store_0); it binds no variable.
 */
public class ActivityPersonalizedStoreBinding extends PlainBinding {

    public ActivityPersonalizedStoreBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
