/*
 * Concrete binding for the store-selection screen that includes two child layouts, a progress flag
 * and a selected-store cell, and feeds them from a StoreSelectionViewModel. The loading counter
 * drives the child flag, the view model itself goes to the selected-store child, and each
 * executeBindings pass then runs both children's pending bindings. The dirty bits are 0x1 and 0x2
 * for child changes, 0x4 for a loading-counter change, 0x8 for the view model replaced and 0x10
 * for full invalidation, which also invalidates both children.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel;
import com.dorritor.kr.catalogue.R;

import app.error.BaseErrorViewModel;

public final class StoreSelectionBinding extends StoreSelectionBaseBinding  {

	/**
	 * The 8 matches the slot count that the constructor passes to mapBindings.
	 */
	public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);
	  static {
	    String[] includes0to1Names = new String[] {"view_progressbar", "cell_store_selection_selected_store"};
	    int[] includes0to1Ids = new int[] {2, 3};
	    int[] includes0to1Layouts = new int[] {R.layout.view_progressbar, R.layout.cell_store_selection_selected_store};
	    // Index 1 is the slot of the constraint layout that contains the includes; the included
	    // bindings go into slots 2 and 3, which the constructor casts to FlagBinding and
	    // SelectedStoreBinding.
	    INCLUDES.setIncludes(1, includes0to1Names, includes0to1Ids, includes0to1Layouts);
	  }

	public static final SparseIntArray VIEWS_WITH_IDS;
	static {
    	VIEWS_WITH_IDS = new SparseIntArray();
    	// Plain views are mapped to slots 4 to 7; only the toolbar (6) and the recycler view (7)
    	// are handed to the base.
    	VIEWS_WITH_IDS.put(R.id.appBar, 4);
    	VIEWS_WITH_IDS.put(R.id.collapsingToolbar, 5);
    	VIEWS_WITH_IDS.put(R.id.toolbar, 6);
    	VIEWS_WITH_IDS.put(R.id.recycler_view, 7);
  	}
	
	  public StoreSelectionBinding(@NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
		    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
		  }

	  private StoreSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
	    super(bindingComponent, root, (FlagBinding) bindings[2]
	    	      , (RecyclerView) bindings[7]
	    	      , (SelectedStoreBinding) bindings[3]
	    	      , (Toolbar) bindings[6]
	  );
	    ((CoordinatorLayout) bindings[0]).setTag(null);
	    ((ConstraintLayout) bindings[1]).setTag(null);
	    // Included layouts report their changes to this binding.
	    ViewDataBinding child;
	    child = flagBinding;
	    if(child != null) {
	      setContainedBinding(child);
	    }
	    child = selectedStoreBinding;
	    if(child != null) {
	      setContainedBinding(child);
	    }
	    root.setTag(R.id.dataBinding, this);
	    // This invalidateAll also invalidates both children, so the first pass binds the whole
	    // screen.
	    invalidateAll();
	}

	@Override
    public final void executeBindings() {
		long dirtyFlags;
	    synchronized(this) {
           // Copy, then clear under the lock, so changes made during the pass set new bits and
           // schedule another pass.
           dirtyFlags = this.dirtyFlags;
	       this.dirtyFlags = 0;
	    }
	    StoreSelectionViewModel viewModel = this.viewModel;
	    boolean flagBindingflagJavaLangBooleanFalse = false;
	    // 0x1C is 0x4|0x8|0x10: the counter is re-read when it changed, the view model was
	    // replaced or everything was invalidated. A null view model or counter shows the flag as
	    // false.
	    if((dirtyFlags & 0x1C) != 0) {
	      androidx.databinding.ObservableBoolean counter = viewModel != null ? viewModel.getLoadingCounter() : null;
	      updateRegistration(2, counter);
	      flagBindingflagJavaLangBooleanFalse = (counter != null) ? counter.get() : false;
	    }
	    if((dirtyFlags & 0x1C) != 0) {
	      flagBinding.setFlag((flagBindingflagJavaLangBooleanFalse));
	    }
	    // 0x18 is 0x8|0x10, so the child gets the view model only when it was replaced or on full
	    // invalidation. For example, a counter change (0x4) updates the flag and skips this step.
	    if((dirtyFlags & 0x18) != 0) {
	      selectedStoreBinding.setViewModel(viewModel);
	    }
	    // Running the children here, after their setters, applies the values just set in the same
	    // pass instead of waiting for the children's own rebind.
	    executeBindingsOn(flagBinding);
	    executeBindingsOn(selectedStoreBinding);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
             return true;
            }
        }
        // Pending work in either child counts as pending for this screen, even when this binding's
        // own bits are clear.
        if(flagBinding.hasPendingBindings()) {
          return true;
        }
        if(selectedStoreBinding.hasPendingBindings()) {
          return true;
        }
      return false;
    }
	@Override
	public final void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x10;
		}
	    // The children are invalidated too, so a full rebind also rebinds the included layouts.
	    flagBinding.invalidateAll();
	    selectedStoreBinding.invalidateAll();
	    requestRebind();
	}
	@Override
	public final boolean onFieldChange(int localFieldId, Object localFieldObject, int fieldId) {
		switch (localFieldId) {
			case 0 :
		      return onChangeFlagBinding((FlagBinding) localFieldObject, fieldId);
			case 1 :
		        return onChangeSelectedStoreBinding((SelectedStoreBinding) localFieldObject, fieldId);
			case 2 :
		        return onChangeViewModelLoadingCounter((BaseErrorViewModel.LoadingCounter) localFieldObject, fieldId);
		}
		return false;
	}
	private boolean onChangeFlagBinding(FlagBinding FlagBinding, int fieldId) {
		if (fieldId == 0) {
		  synchronized(this) {
		    // Bits 0x1 and 0x2 match none of executeBindings' masks, so a child change leads only
		    // to the pass that runs executeBindingsOn for the children.
		    dirtyFlags |= 0x1;
		  }
		  return true;
		}
		return false;
	}
	private boolean onChangeSelectedStoreBinding(SelectedStoreBinding SelectedStoreBinding, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x2;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelLoadingCounter(BaseErrorViewModel.LoadingCounter ViewModelLoadingCounter, int fieldId) {
		if (fieldId == 0) {
		  synchronized(this) {
		    dirtyFlags |= 0x4;
		  }
		  return true;
		}
		return false;
	}
	/**
	 * Starts with every bit set until the constructor's invalidateAll replaces it with 0x10.
	 */
	public long dirtyFlags = -1;
	@Override
    public final void setViewModel(StoreSelectionViewModel viewModel) {
      this.viewModel = viewModel;
	    synchronized(this) {
	      // 0x8 reaches both the flag step (mask 0x1C) and the child view-model step (mask 0x18).
	      dirtyFlags |= 0x8;
	}
	this.notifyPropertyChanged(156);
	requestRebind();
	}
}
