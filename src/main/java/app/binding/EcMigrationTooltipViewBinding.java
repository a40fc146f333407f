package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_ec_migration_tooltip (root tagged layout/view_ec_migration_tooltip_0); it binds no variable.
 */
public class EcMigrationTooltipViewBinding extends PlainBinding {

    public EcMigrationTooltipViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
