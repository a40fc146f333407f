/*
 * Concrete binding for a coordinator-layout screen with an app bar, a toolbar and a container,
 * which maps the views, tags itself on the root and then has nothing to bind. invalidateAll sets
 * one dirty bit and requests a rebind, and executeBindings only clears the bits. So
 * hasPendingBindings is true only between those two calls.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.dorritor.kr.catalogue.R;

public final class FlutterContainerBinding extends FlutterBaseBinding  {

	/**
	 * Maps view ids to slots in the array that mapBindings fills; slot 0 is the root, so three ids
	 * plus the root give the size of 4.
	 */
	public static final SparseIntArray VIEWS_WITH_IDS;
	static {
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.app_bar, 1);
		VIEWS_WITH_IDS.put(R.id.app_toolbar, 2);
		VIEWS_WITH_IDS.put(R.id.flutter_view_container, 3);
	}
	  public FlutterContainerBinding(@NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
	    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
	  }
	  private FlutterContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		    super(bindingComponent, root
		    );
		    ((CoordinatorLayout) bindings[0]).setTag(null);
		    // Tagging the root with this binding lets data binding find the binding again from the
		    // view.
		    root.setTag(R.id.dataBinding, this);
		    invalidateAll();
		  }
	
    @Override
    public final void executeBindings() {
      synchronized(this) {
           dirtyFlags = 0;
      }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
      return dirtyFlags != 0;
        }
    }
	@Override
	public final void invalidateAll() {
	    synchronized(this) {
	      dirtyFlags = 0x1;
	    }
	    requestRebind();
	}
	@Override
	public final boolean onFieldChange(int localFieldId, Object localFieldObject, int fieldId) {
	    // No observable fields are registered, so no change can mark this binding dirty.
	    return false;
	}
	public long dirtyFlags = -1;
}
