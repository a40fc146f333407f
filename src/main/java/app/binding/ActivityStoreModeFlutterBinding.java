package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_store_mode_flutter (root tagged layout/activity_store_mode_flutter_0); it binds no variable.
 */
public class ActivityStoreModeFlutterBinding extends PlainBinding {

    public ActivityStoreModeFlutterBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
