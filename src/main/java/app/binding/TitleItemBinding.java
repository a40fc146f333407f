/*
 * Binds a title string into a text view inside a linear layout. setTitle stores the string, marks
 * bit 1 and asks for a rebind, and invalidateAll sets bit 2. executeBindings snapshots and clears
 * the flags and, if either bit is set, writes the current title through the shared text adapter.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.kr.catalogue.R;

import adapters.BindingAdapters;

public final class TitleItemBinding extends TitleItemBaseBinding {

    /**
     * -1 sets every bit, so the binding is pending until the constructor's invalidateAll replaces
     * it with 2.
     */
    public long dirtyFlags = -1;


    public TitleItemBinding(@NonNull View root, DataBindingComponent bindingComponent) {
        // Two slots: slot 0 is the layout and slot 1 is the title view.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TitleItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (LinearLayout) bindings[0], (TextView) bindings[1], bindingComponent);
        this.container.setTag((Object) null);
        this.titleView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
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

        final long dirtyFlags;
        String title;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The title is read outside the lock. A setTitle that runs during this pass still leaves
        // bit 1 set for the next pass.
        title = this.title;

        if ((dirtyFlags & 3L) != 0L) {
            // A null title goes to the adapter as it is.
            BindingAdapters.setText(this.titleView, title);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(140);
        requestRebind();
    }
}
