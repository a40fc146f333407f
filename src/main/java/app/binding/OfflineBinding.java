package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.error.BaseErrorViewModel;

/**
 * Binding of layout cell_offline: the "no connection" row of a paged list, bound to the view
 * model whose failing request its retry button repeats. CellOfflineBinding is the implementation.
 */
public abstract class OfflineBinding extends ViewDataBinding {

    /** The retry button (the view tagged binding_1 in cell_offline). */
    public final View retryButton;

    @Nullable
    protected BaseErrorViewModel mViewModel;

    protected OfflineBinding(Object _bindingComponent, View _root, View retryButton) {
        super(_bindingComponent, _root, 0);
        this.retryButton = retryButton;
    }

    @Nullable
    public BaseErrorViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable BaseErrorViewModel viewModel);
}
