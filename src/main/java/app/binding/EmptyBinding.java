/*
 * Abstract binding that exposes nothing beyond its root view and tracks no observables.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding extends ViewDataBinding {

    /**
     * The root comes first here, the reverse of the order in the superclass call.
     */
    public EmptyBinding(View _root, Object _bindingComponent
    ) {
        super(_bindingComponent, _root, 0);
    }
}
