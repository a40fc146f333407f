package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.error.BaseErrorViewModel;
import com.dorritor.kr.catalogue.R;

/**
 * OfflineBinding for layout cell_offline (root tagged layout/cell_offline_0, retry button tagged
 * binding_1): a tap on the retry button repeats the view model's failing request.
 */
public class CellOfflineBinding extends OfflineBinding {

    // dirty flags: 0x1 viewModel, 0x2 initial binding
    private long mDirtyFlags = -1L;

    public CellOfflineBinding(View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private CellOfflineBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1]);
        ((View) bindings[0]).setTag(null);
        retryButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable BaseErrorViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /** The only variable is the view model; any other value is not a variable of this layout. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 156 && (variable == null || variable instanceof BaseErrorViewModel)) {
            setViewModel((BaseErrorViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener reads the view model at click time, so it is attached once.
        if ((dirtyFlags & 0x2L) != 0) {
            retryButton.setOnClickListener(v -> {
                BaseErrorViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.retryFailing();
                }
            });
        }
    }
}
