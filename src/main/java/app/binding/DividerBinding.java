/*
 * Abstract binding that exposes only a single divider view, with no data variables and zero
 * observable slots.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DividerBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    public DividerBinding(Object _bindingComponent, View _root
        , View divider
    ) {
        super(_bindingComponent, _root, 0);
        this.divider = divider;
    }
}
