/*
 * Abstract binding with no views that holds a SearchViewModel item, which a subclass sets through
 * setItem.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.productlist2.SearchViewModel;

public abstract class ItemBinding extends ViewDataBinding {

	public static final int NONE = 0;
	public SearchViewModel item;

	public ItemBinding(Object _bindingComponent, View _root
	) {
		super(_bindingComponent, _root, 0);
	}

  public abstract void setItem(SearchViewModel item);

}
