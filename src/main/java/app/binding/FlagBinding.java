/*
 * Abstract binding with no views and a single nullable Boolean flag, which a subclass sets through
 * setFlag.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FlagBinding extends ViewDataBinding {

	    public Boolean flag;

	    public FlagBinding(Object _bindingComponent, View _root) {
	      super(_bindingComponent, _root, 0);
	    }

	  public abstract void setFlag(Boolean flag);

}
