package binding;

import android.view.View;
import android.widget.TextView;
import cart.CartViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout layout_cart_with_badge (root tagged layout/layout_cart_with_badge_0); it holds the viewModel that setViewModel gives.
 */
public class LayoutCartWithBadgeBinding extends ViewDataBinding {

    private long mDirtyFlags = 0x1L;

    /** The number of products in the cart, over the cart icon; shown while it is above 0 and the badge is visible. */
    @NonNull
    public final TextView cartBadge;

    public LayoutCartWithBadgeBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 2);
        this.cartBadge = root.findViewById(R.id.cart_badge);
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
        // The count (0) or the badge's visibility (1) changed.
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        CartViewModel viewModel = mViewModel;
        updateRegistration(0, viewModel != null ? viewModel.getCount() : null);
        updateRegistration(1, viewModel != null ? viewModel.getUseCase().getBadgeVisible() : null);
        int count = viewModel != null ? viewModel.getCount().get() : 0;
        boolean visible = viewModel != null && viewModel.getUseCase().getBadgeVisible().get();
        cartBadge.setText(String.valueOf(count));
        cartBadge.setVisibility(visible && count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Binds the action view of a menu item that was inflated from this layout.
     */
    @NonNull
    public static LayoutCartWithBadgeBinding bind(@NonNull View view) {
        return new LayoutCartWithBadgeBinding(view, null);
    }

    @Nullable
    protected CartViewModel mViewModel;

    /**
     * The model that the menu badge shows; kept for the binding and read back by getViewModel.
     */
    public void setViewModel(@Nullable CartViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public CartViewModel getViewModel() {
        return mViewModel;
    }
}
