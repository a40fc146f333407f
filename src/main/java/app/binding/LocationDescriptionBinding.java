/*
 * Concrete binding for a location layout whose one button sends clicks to a
 * StoreSelectionViewModel. The click listener is attached only on a full rebind (bit 0x2, set by
 * invalidateAll). setViewModel sets 0x1, which executeBindings does not act on, because onClick
 * reads the view-model field at click time. A click emits on the retry subject when the map is not
 * showing, or on the clear subject when the map is showing but location is disabled.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickHandler;
import app.config.InstanceHolder;

import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel;
import com.dorritor.kr.catalogue.R;

public final class LocationDescriptionBinding extends LocationBinding implements ClickHandler.Listener {

	public static final SparseIntArray VIEWS_WITH_IDS;
	static {
		VIEWS_WITH_IDS = new SparseIntArray();
		VIEWS_WITH_IDS.put(R.id.location_description, 2);
	}
	  public LocationDescriptionBinding(@NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
	    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
	  }
	  private LocationDescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		    super(root, (Button) bindings[1], bindingComponent);
		    this.clearButton.setTag(null);
		    ((ConstraintLayout) bindings[0]).setTag(null);
		    root.setTag(R.id.dataBinding, this);
		    // The id 1 comes back as i in onClick; with only one button, onClick does not check
		    // it.
		    this.clickListener = new ClickHandler(this, 1);
		    invalidateAll();
		  }
	
	public final ClickHandler clickListener;
	@Override
	public final void executeBindings() {
		long dirtyFlags;
	    synchronized(this) {
           dirtyFlags = this.dirtyFlags;
	       this.dirtyFlags = 0;
	    }
	    // The click listener only needs to be attached on a full rebind.
	    if((dirtyFlags & 0x2) != 0) {
          clearButton.setOnClickListener(clickListener);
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
	      dirtyFlags = 0x2;
	    }
	    requestRebind();
	  }
	  @Override
	  public final boolean onFieldChange(int localFieldId, Object localFieldObject, int fieldId) {
	    return false;
	  }
	@Override
	public final void onClick(View view, int i) {
		// Read once into a local, so the null check and the calls below use the same instance even
		// if setViewModel runs meanwhile.
		StoreSelectionViewModel viewModel = this.viewModel;
		boolean viewModelNonNull = viewModel != null;
		if(viewModelNonNull) {
			// Map hidden emits retry whatever the location state; map shown with location disabled
			// emits clear; map shown with location enabled emits nothing.
			if(!viewModel.isShowingMap().get()) {
				viewModel.getRetrySubject().onNext(InstanceHolder.INSTANCE);
			} else if(!viewModel.isLocationEnabled().get()) {
				viewModel.getClearSubject().onNext(InstanceHolder.INSTANCE);
			}
		}
	}
	/**
	 * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
	 */
	public long dirtyFlags = -1;
	@Override
    public final void setViewModel(StoreSelectionViewModel viewModel) {
      this.viewModel = viewModel;
	    synchronized(this) {
	      dirtyFlags |= 0x1;
	    }
	    notifyPropertyChanged(156);
	    requestRebind();
	}
}
