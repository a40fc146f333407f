package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout layout_member_promotion_banner (root tagged layout/layout_member_promotion_banner_0); it binds no variable.
 */
public class LayoutMemberPromotionBannerBinding extends app.binding.PlainBinding {

    public LayoutMemberPromotionBannerBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
