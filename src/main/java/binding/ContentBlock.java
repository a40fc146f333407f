package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Binding of an accordion content block: a heading that opens and closes the list under it. A subclass implements the setter.
 */
public abstract class ContentBlock extends ViewDataBinding {

    @NonNull
    public final ExpandableLayout expandableLayout;

    @Nullable
    protected Boolean mExpanded;

    protected ContentBlock(Object bindingComponent, View root, int localFieldCount,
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
