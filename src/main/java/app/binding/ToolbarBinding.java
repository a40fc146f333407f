/*
 * Abstract holder for a toolbar with a nested action-bar binding and a withdraw view model that
 * subclasses accept through setFilter.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.consent.WithdrawViewModel;

public abstract class ToolbarBinding extends ViewDataBinding {

    public static final int NONE = 0;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ActionBarBinding actionBar;

    public WithdrawViewModel filter;

    public ToolbarBinding(Object _bindingComponent, View _root
        , Toolbar toolbar, ActionBarBinding actionBar
    ) {
        // Reserves two observable slots for subclasses.
        super(_bindingComponent, _root, 2);
        this.toolbar = toolbar;
        this.actionBar = actionBar;
    }

    public abstract void setFilter(WithdrawViewModel filter);
}
