package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home2.HomeNavViewModel;

/**
 * Base of the binding of layout_iq_icon_with_badge: the badge view and the IQ icon, bound to the
 * home navigation model (cartSummary). IqIconBinding binds the values.
 */
public abstract class IconBaseBinding extends ViewDataBinding {

    @NonNull
    public final View badgeView;
    @NonNull
    public final ImageView iconView;

    @Nullable
    protected HomeNavViewModel cartSummary;

    protected IconBaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            @NonNull View badgeView, @NonNull ImageView iconView) {
        // Two observed fields: cartSummary.iqAvailable and cartSummary.isMenuEnabled.
        super(bindingComponent, root, 2);
        this.badgeView = badgeView;
        this.iconView = iconView;
    }

    @Nullable
    public HomeNavViewModel getCartSummary() {
        return cartSummary;
    }

    public abstract void setCartSummary(@Nullable HomeNavViewModel cartSummary);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variable instanceof HomeNavViewModel) {
            setCartSummary((HomeNavViewModel) variable);
            return true;
        }
        return false;
    }
}
