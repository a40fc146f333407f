package binding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout fragment_withdrawal_from_app_membership (root tagged layout/fragment_withdrawal_from_app_membership_0); it binds the withdrawal view model's terms link and withdraw button.
 */
public class FragmentWithdrawalFromAppMembershipBinding extends ViewDataBinding {

    private long mDirtyFlags = 0x1L;

    /** The screen's toolbar, which the fragment sets as the activity's action bar. */
    @NonNull
    public final Toolbar toolbar;

    /** The terms-of-use link; a tap calls the view model's onTermsClick. */
    @NonNull
    public final TextView termsLink;

    /** The withdraw button; a tap calls the view model's withdraw. */
    @NonNull
    public final Button withdrawButton;

    /** The withdrawal view model the layout reads; nothing in the layout binds to it yet. */
    @Nullable
    private ViewModel mVm;

    public FragmentWithdrawalFromAppMembershipBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.termsLink = root.findViewById(R.id.withdrawal_terms_link);
        this.withdrawButton = root.findViewById(R.id.withdrawal_button);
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

    @Nullable
    public ViewModel getVm() {
        return mVm;
    }

    public void setVm(@Nullable ViewModel vm) {
        mVm = vm;
        if (vm instanceof app.consent.WithdrawViewModel) {
            app.consent.WithdrawViewModel withdrawViewModel = (app.consent.WithdrawViewModel) vm;
            termsLink.setOnClickListener(v -> withdrawViewModel.onTermsClick());
            withdrawButton.setOnClickListener(v -> withdrawViewModel.withdraw());
        } else {
            termsLink.setOnClickListener(null);
            withdrawButton.setOnClickListener(null);
        }
    }

    /**
     * Inflates fragment_withdrawal_from_app_membership; with attachToParent the view is also added to parent.
     */
    @NonNull
    public static FragmentWithdrawalFromAppMembershipBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_withdrawal_from_app_membership, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentWithdrawalFromAppMembershipBinding(root, null);
    }
}
