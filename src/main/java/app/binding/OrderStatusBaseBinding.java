/*
 * Abstract binding for the login-required order status view: it holds the close button, the title
 * text and the order status view model. The superclass is told of one observed field, so a
 * subclass can watch one observable of the model. setVariable sends any OrderStatusViewModel on to
 * the abstract setter.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.order.status.OrderStatusViewModel;

/**
 * Base of the binding of view_order_status_require_login: the title and the close button, bound
 * to the order status view model. OrderStatusBinding binds the values.
 */
public abstract class OrderStatusBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button closeButton;
    @NonNull
    public final TextView titleTextView;

    @Nullable
    protected OrderStatusViewModel viewModel;

    protected OrderStatusBaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            @NonNull Button closeButton, @NonNull TextView titleTextView) {
        // One observed field: viewModel.loading.
        super(bindingComponent, root, 1);
        this.closeButton = closeButton;
        this.titleTextView = titleTextView;
    }

    @Nullable
    public OrderStatusViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable OrderStatusViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Matches by type, not by variableId, so any id paired with an OrderStatusViewModel is
        // accepted. A null variable fails instanceof and returns false, so setViewModel(null)
        // never comes from this path.
        if (variable instanceof OrderStatusViewModel) {
            setViewModel((OrderStatusViewModel) variable);
            return true;
        }
        return false;
    }
}
