/*
 * Finds the account screen's toolbar and its logout and withdraw buttons, and connects the buttons
 * to a WithdrawViewModel through the data-binding rebind cycle. setViewModel stores the model,
 * sets the dirty bit and requests a rebind. executeBindings then clears the bit and installs click
 * listeners that call logout or onWithdrawClick on the model held at that moment. Until the rebind
 * after a setViewModel has run, the buttons keep whatever listeners they had before.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout fragment_account_logout (root tagged layout/fragment_account_logout_0); it binds the
 * screen's view model to the logout and withdraw buttons.
 */
public class FragmentAccountLogoutBinding extends ViewDataBinding {

    private long mDirtyFlags = 0x1L;

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final Button logoutButton;
    @NonNull
    public final Button withdrawButton;

    @Nullable
    private account.settings.WithdrawViewModel viewModel;

    public FragmentAccountLogoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        logoutButton = root.findViewById(R.id.logout_button);
        withdrawButton = root.findViewById(R.id.withdraw_button);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the model is set only through setViewModel, which is also
        // what schedules the rebind.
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
        // Copied to a local so each lambda keeps the model present at this rebind; a later
        // setViewModel takes effect only at the next rebind, and a null model removes both
        // listeners.
        final account.settings.WithdrawViewModel vm = viewModel;
        // The logout button signs out; the withdraw button asks for the withdraw dialog.
        logoutButton.setOnClickListener(vm == null ? null : v -> vm.logout());
        withdrawButton.setOnClickListener(vm == null ? null : v -> vm.onWithdrawClick());
    }

    @Nullable
    public account.settings.WithdrawViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable account.settings.WithdrawViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @NonNull
    public static FragmentAccountLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so root is always the new view; with
        // attachToParent true and a null parent the add is simply skipped.
        View root = inflater.inflate(R.layout.fragment_account_logout, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new FragmentAccountLogoutBinding(root, null);
    }
}
