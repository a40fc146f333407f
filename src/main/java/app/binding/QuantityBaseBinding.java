/*
 * Holds the three image buttons and the constraint-layout root of a navigation bar, plus a web
 * login view model that subclasses bind through setViewModel. setVariable sends any web login view
 * model to that setter, whatever its id, and refuses every other value.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.webauth.WebLoginViewModel;

/**
 * Base of the binding of web_navigation: the root and its three buttons (back, close, retry),
 * bound to the web login view model. QuantityControlBinding binds the values.
 */
public abstract class QuantityBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton firstButton;
    @NonNull
    public final ImageButton secondButton;
    @NonNull
    public final ImageButton thirdButton;
    @NonNull
    public final ConstraintLayout root;

    @Nullable
    protected WebLoginViewModel viewModel;

    /**
     * The parameters take the third button before the second, so a caller that passes them in
     * field order would swap secondButton and thirdButton.
     */
    protected QuantityBaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView,
            @NonNull ImageButton firstButton, @NonNull ImageButton thirdButton,
            @NonNull ImageButton secondButton, @NonNull ConstraintLayout root) {
        // Three observed fields: viewModel.buttonEnabled, progressVisible and errorVisible.
        super(bindingComponent, rootView, 3);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.root = root;
    }

    @Nullable
    public WebLoginViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable WebLoginViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variable instanceof WebLoginViewModel) {
            setViewModel((WebLoginViewModel) variable);
            return true;
        }
        return false;
    }
}
