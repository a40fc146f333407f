package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Binding of a prefecture row of the store list that opens to show its stores. A subclass implements the setter.
 */
public abstract class StoreAreaBinding extends ViewDataBinding {

    @NonNull
    public final ExpandableLayout expandableLayout;

    @Nullable
    protected Boolean mExpanded;

    protected StoreAreaBinding(Object bindingComponent, View root, int localFieldCount,
            ExpandableLayout expandableLayout) {
        super(bindingComponent, root, localFieldCount);
        this.expandableLayout = expandableLayout;
    }

    @Nullable
    public Boolean getExpanded() {
        return mExpanded;
    }

    public abstract void setExpanded(@Nullable Boolean expanded);
}
