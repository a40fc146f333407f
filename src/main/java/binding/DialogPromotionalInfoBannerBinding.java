package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout dialog_promotional_info_banner (root tagged layout/dialog_promotional_info_banner_0); it binds no variable.
 */
public class DialogPromotionalInfoBannerBinding extends app.binding.PlainBinding {

    public DialogPromotionalInfoBannerBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
