/*
 * Concrete binding for a single mapped TextView holding flag text. It has no variables, so
 * rebinding only clears the pending flags.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.kr.catalogue.R;

public final class TextItemBinding extends FlagViewBinding {

    /**
     * -1 marks every bit until invalidateAll sets only bit 1.
     */
    public long dirtyFlags = -1;


    public TextItemBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        // Slot 0 of the one-slot mapBindings result is the text view passed to the superclass.
        super(bindingComponent, root, (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.flagTextLayout.setTag((Object) null);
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
            // There are no expressions to apply, so the pass only resets the flags.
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
