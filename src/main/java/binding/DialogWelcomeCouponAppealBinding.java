/*
 * Finds the welcome-coupon dialog's scroll area, content, bottom bar, checkbox and two buttons,
 * and wires both buttons in the constructor. Each click reads mViewModel at the moment of the tap,
 * so setViewModel may be called after construction or swapped later without rewiring. A tap does
 * nothing while the model is null or not a CouponEventSender. Otherwise it pushes
 * InstanceHolder.INSTANCE into the model's showCouponList or closeDialog stream. One dirty bit
 * keeps the rebind cycle, and executeBindings clears it without changing any view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.config.InstanceHolder;
import app.home2.CouponEventSender;
import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout dialog_welcome_coupon_appeal (root tagged layout/dialog_welcome_coupon_appeal_0). It binds
 * viewModel (a CouponEventSender): its buttons send the view model's showCouponList and closeDialog.
 */
public class DialogWelcomeCouponAppealBinding extends ViewDataBinding {

    private long mDirtyFlags = 0x1L;

    @NonNull public final NestedScrollView scrollContainer;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final LinearLayout bottomBar;
    @NonNull public final CheckBox doNotShowAgainCheckBox;
    @NonNull public final Button showCouponsButton;
    @NonNull public final Button closeButton;

    /** The coupon event view model (a CouponEventSender). */
    @Nullable private Object mViewModel;

    @NonNull
    public static DialogWelcomeCouponAppealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_welcome_coupon_appeal, parent, attachToParent);
        // When attaching, inflate returns the parent rather than the new view, so the parent's
        // last child is taken as the root; attachToParent true therefore requires a non-null
        // parent.
        return new DialogWelcomeCouponAppealBinding(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root, null);
    }

    public DialogWelcomeCouponAppealBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        scrollContainer = root.findViewById(R.id.scroll_container);
        contentLayout = root.findViewById(R.id.content_layout);
        bottomBar = root.findViewById(R.id.bottom_bar);
        doNotShowAgainCheckBox = root.findViewById(R.id.do_not_show_again_check_box);
        showCouponsButton = root.findViewById(R.id.show_coupons_button);
        closeButton = root.findViewById(R.id.close_button);
        showCouponsButton.setOnClickListener(view -> {
            if (mViewModel instanceof CouponEventSender) ((CouponEventSender) mViewModel).getShowCouponList().onNext(InstanceHolder.INSTANCE);
        });
        closeButton.setOnClickListener(view -> {
            if (mViewModel instanceof CouponEventSender) ((CouponEventSender) mViewModel).getCloseDialog().onNext(InstanceHolder.INSTANCE);
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the view model can only be set through setViewModel.
        return false;
    }

    public void setViewModel(@Nullable Object viewModel) {
        mViewModel = viewModel;
    }

    @Nullable
    public Object getViewModel() {
        return mViewModel;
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
        // Only clears the bit: the buttons were wired once in the constructor and read the field
        // on each tap, so there is nothing to rebind here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
