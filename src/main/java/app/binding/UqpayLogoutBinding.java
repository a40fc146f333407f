/*
 * Concrete binding for a logout dialog layout with a title, a message, a cancel button and a
 * logout button. It binds no data, so rebinding only clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.kr.catalogue.R;

public final class UqpayLogoutBinding extends UqpayLogoutBaseBinding {

    /**
     * Maps four view ids to slots 1 through 4 of the five-slot bindings array; slot 0 holds the
     * root layout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.uqpay_logout_title, 1);
        VIEW_IDS.put(R.id.uqpay_logout_message, 2);
        VIEW_IDS.put(R.id.logout_cancel_button, 3);
        VIEW_IDS.put(R.id.logout_button, 4);
    }
    /**
     * -1 until invalidateAll sets bit 1.
     */
    public long dirtyFlags = -1;

    public UqpayLogoutBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private UqpayLogoutBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 4, the logout button, and slot 3, the cancel button, go to the superclass in that
        // order.
        super(root, (Button) bindings[4], (Button) bindings[3], bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Tags the root so that a lookup on that view returns this binding.
        root.setTag(R.id.dataBinding, (Object) this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) return false;
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply; clearing the flags ends the pending state.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
