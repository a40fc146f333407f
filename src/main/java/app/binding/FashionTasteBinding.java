/*
 * Binds an onboarding view model to a layout with a title and a sub-list, and fades the title in
 * or out by how many fashion tastes the model holds. Setting the model or invalidating marks dirty
 * bits and asks for a rebind. executeBindings then snapshots and clears those bits and, if either
 * is set, works out visibility again. No observables are registered, so changes inside the list
 * show only after the model is set again or the binding is invalidated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.onboarding.NewOnBoardingViewModel;

import com.dorritor.ja.catalogue.ext.ViewExtensions;
import com.dorritor.kr.catalogue.R;

import java.util.List;

public final class FashionTasteBinding extends FashionTasteBaseBinding {

    /**
     * Maps the sub-list's view id to slot 2 of the array that mapBindings fills.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation. The starting -1 sets every bit,
     * so the binding counts as pending even before the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;

    public FashionTasteBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private FashionTasteBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (TextView) bindings[1], (RecyclerView) bindings[2], bindingComponent);
        this.titleView.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, (Object) this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding registers no observable fields.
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
        long dirty;

        synchronized (this) {
            // Reading and zeroing the flags under the lock means a setter that runs during this
            // pass marks its bit again for the next pass instead of losing it.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NewOnBoardingViewModel ov = this.viewModel;
        // Mask 3 covers both the view-model bit and the invalidation bit.
        long changed = dirty & 3L;
        boolean visible = false;

        if (changed != 0L) {
            List tastes;
            // A null model or a null list counts as zero entries, which hides the title. For
            // example, two tastes give visible true and one gives false.
            if (ov != null) {
                tastes = ov.fashionTastes;
            } else {
                tastes = null;
            }

            // The title is only shown when there is more than one entry.
            if ((tastes != null ? tastes.size() : 0) > 1) {
                visible = true;
            }
        }

        if (changed != 0L) {
            ViewExtensions.fadeVisibility(this.titleView, visible, null, null);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops any pending model bit; bit 2 alone still
            // passes the mask-3 check.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(NewOnBoardingViewModel onBoardingViewModel) {
        this.viewModel = onBoardingViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts the model whatever variableId is given; any other object type is refused with
        // false.
        if (variable instanceof NewOnBoardingViewModel) {
            setViewModel((NewOnBoardingViewModel) variable);
            return true;
        }
        return false;
    }

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.fashionTasteSubList, 2);
    }
}
