package binding;

import android.view.View;
import androidx.lifecycle.ViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout layout_wishlist_menu (root tagged layout/layout_wishlist_menu_0); it holds the viewModel that setViewModel gives.
 */
public class LayoutWishlistMenuBinding extends ViewDataBinding {

    private long mDirtyFlags = 0x1L;

    public LayoutWishlistMenuBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Binds the action view of a menu item that was inflated from this layout.
     */
    @NonNull
    public static LayoutWishlistMenuBinding bind(@NonNull View view) {
        return new LayoutWishlistMenuBinding(view, null);
    }

    @Nullable
    protected ViewModel mViewModel;

    /**
     * The model that the menu badge shows; kept for the binding and read back by getViewModel.
     */
    public void setViewModel(@Nullable ViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public ViewModel getViewModel() {
        return mViewModel;
    }
}
