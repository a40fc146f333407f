package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_membership_personalized_store_banner (root tagged layout/view_membership_personalized_store_banner_0); it binds no variable.
 */
public class MembershipPersonalizedStoreBannerViewBinding extends PlainBinding {

    public MembershipPersonalizedStoreBannerViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
