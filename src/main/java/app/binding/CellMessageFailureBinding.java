/*
 * Binds the failure cell of a message list: a tap on the cell calls retryFailing on the bound view
 * model. No view on the cell depends on bound data. The dirty bit only serves the binding
 * lifecycle, and executeBindings just clears it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.kr.catalogue.R;

import app.error.BaseErrorViewModel;

/**
 * Binding of layout cell_message_failure (root tagged layout/cell_message_failure_0); it binds the view model, whose failed call a tap retries.
 */
public class CellMessageFailureBinding extends ViewDataBinding {

    private long mDirtyFlags = 0x1L;

    @Nullable
    private BaseErrorViewModel mViewModel;

    public CellMessageFailureBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // A tap on the failure cell retries what failed.
        root.setOnClickListener(view -> {
            if (mViewModel != null) mViewModel.retryFailing();
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Only stores the reference and requests no rebind. The click listener reads the field when
     * tapped, so a later call sends retries to the new view model, and null makes taps do nothing.
     */
    public void setViewModel(@Nullable BaseErrorViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public BaseErrorViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view reads bound values, so a pass has nothing to set.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
