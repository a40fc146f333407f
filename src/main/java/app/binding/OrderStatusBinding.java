/*
 * Binds an order-status view model to a root layout, a close button and a title. Flag bits record
 * what changed: 1 for the model's loading observable, 2 for a new model, 4 for a full
 * invalidation. executeBindings fades the root in while loading is true and registers the loading
 * observable so its changes come back through onFieldChange. It wires the close button on a full
 * invalidation and hides the title whenever the model or everything is rebound. A close tap pushes
 * a single shared instance into the model's close relay.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import callback.Listener;
import app.config.InstanceHolder;
import app.order.status.OrderStatusViewModel;

import com.dorritor.ja.catalogue.ext.ViewExtensions;
import com.dorritor.kr.catalogue.R;

public final class OrderStatusBinding extends OrderStatusBaseBinding implements Listener.OnClickListener {

    /**
     * Maps the message text view's id to slot 3 of the four-slot bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout root;
    /**
     * Created with this binding and id 1, and attached to the close button in executeBindings.
     */
    public final Listener mCallback1;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll assigns 4.
     */
    public long dirtyFlags = -1;

    public OrderStatusBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private OrderStatusBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (Button) bindings[2], (TextView) bindings[1]);
        root = (ConstraintLayout) bindings[0];
        root.setTag((Object) null);
        closeButton.setTag((Object) null);
        titleTextView.setTag((Object) null);
        view.setTag(R.id.dataBinding, (Object) this);
        mCallback1 = new Listener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onCallbackClick(View v, int i) {
        OrderStatusViewModel orderStatusViewModel = viewModel;
        boolean bool = orderStatusViewModel != null;

        // With no model set, the tap is dropped instead of throwing.
        if (bool) {
            orderStatusViewModel.getCloseRelay().onNext(InstanceHolder.INSTANCE);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the loading observable, is tracked; any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        ObservableBoolean loading = (ObservableBoolean) object;
        // Only fieldId 0 marks bit 1; other field ids leave the flags alone and return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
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
        long dirtyFlags;

        synchronized (this) {

            // The snapshot and reset happen under the lock, so bits set during this pass are kept
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        OrderStatusViewModel vm = viewModel;

        int visibility = 0;
        boolean loading;

        if ((dirtyFlags & 7L) != 0L) {
            long vmChanged = dirtyFlags & 6L;
            if (vmChanged != 0L && vmChanged != 0L) {
                dirtyFlags |= 8L;
            }

            ObservableBoolean vmLoading;
            if (vm != null) {
                vmLoading = vm.getLoading();
            } else {
                vmLoading = null;
            }

            // Registering on each pass moves the listener to the current model's loading
            // observable; a null argument clears slot 0.
            updateRegistration(0, vmLoading);

            // No model or no observable gives loading false, so the root fades out.
            if (vmLoading != null) {
                loading = vmLoading.get();
            } else {
                loading = false;
            }
        } else {
            loading = false;
        }

        long vmChanged = dirtyFlags & 6L;
        if (vmChanged != 0L) {
            if (vmChanged != 0L) {
                dirtyFlags |= 32L;
            }
            // GONE is the only visibility ever applied, and it is applied on every model change or
            // full invalidation.
            visibility = View.GONE;
        }

        if ((7L & dirtyFlags) != 0L) {
            ViewExtensions.fadeVisibility(root, loading, null, null);
        }
        if ((4L & dirtyFlags) != 0L) {
            // Only invalidateAll sets bit 4, so the listener is attached on the first pass and
            // after later full invalidations, not on each model change.
            this.closeButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 6L) != 0L) {
            this.titleTextView.setVisibility(visibility);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 4 and drops pending bits; 4 falls inside every mask, so all three updates
            // still run.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(OrderStatusViewModel orderStatusViewModel) {
        viewModel = orderStatusViewModel;

        synchronized (this) {
            // Bit 2 causes the loading read and the title hiding, but not the listener wiring.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_status_message_textview, 3);
    }
}
