/*
 * Concrete binding for three image buttons in a constraint-layout root, driven by a
 * WebLoginViewModel. Three ObservableBooleans set the enabled state of two buttons and fade the
 * root, and each button click emits on a different relay. The dirty bits are 0x1 buttonEnabled
 * changed, 0x2 progressVisible changed, 0x4 errorVisible changed, 0x8 view model replaced and 0x10
 * full invalidation. executeBindings re-reads and re-registers only the observables whose bits are
 * set, and it attaches the click listeners only on full invalidation.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickHandler;
import app.config.InstanceHolder;
import app.webauth.WebLoginViewModel;

import com.dorritor.ja.catalogue.ext.ViewExtensions;
import com.dorritor.kr.catalogue.R;

public final class QuantityControlBinding extends QuantityBaseBinding implements ClickHandler.Listener {
	  public QuantityControlBinding(@NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
	    // No id map is passed, so the four slots are filled only from tagged views in the layout.
	    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
	  }
	  private QuantityControlBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		    // Slot 3 is passed before slot 2, so the base receives the first, third and second
		    // buttons, then the root.
		    super(bindingComponent, root, (ImageButton) bindings[1]
		    	      , (ImageButton) bindings[3]
		    	      , (ImageButton) bindings[2]
		    	      , (ConstraintLayout) bindings[0]
		    );
		    this.firstButton.setTag(null);
		    this.thirdButton.setTag(null);
		    this.secondButton.setTag(null);
		    this.root.setTag(null);
		    root.setTag(R.id.dataBinding, this);
		    // Each listener carries the id that onClick switches on: 1 for back-pressed, 2 for
		    // close and 3 for retry.
		    this.firstClickListener = new ClickHandler(this, 1);
		    this.thirdClickListener = new ClickHandler(this, 3);
		    this.secondClickListener = new ClickHandler(this, 2);
		    invalidateAll();
		  }

	public final ClickHandler firstClickListener;
	public final ClickHandler thirdClickListener;
	public final ClickHandler secondClickListener;
	@Override
	public final void executeBindings() {
		long dirtyFlags;
	    synchronized(this) {
           // Copy, then clear under the lock, so observable changes made during this pass set new
           // bits and schedule another pass.
           dirtyFlags = this.dirtyFlags;
	       this.dirtyFlags = 0;
	    }
	    WebLoginViewModel viewModel = this.viewModel;
	    androidx.databinding.ObservableBoolean progressVisible = null;
	    boolean buttonEnabledBoolean = false;
	    androidx.databinding.ObservableBoolean errorVisible = null;
	    androidx.databinding.ObservableBoolean buttonEnabled = null;
	    boolean progressVisibleBoolean = false;
	    boolean errorVisibleBoolean = false;
	    if((dirtyFlags & 0x1F) != 0) {
	        // 0x19 is 0x1|0x8|0x10: buttonEnabled is re-read when it changed, the view model was
	        // replaced or everything was invalidated. For example, a progressVisible change alone
	        // gives 0x2, which matches only 0x1A, so only firstButton's enabled state is updated.
	        if((dirtyFlags & 0x19) != 0) {
	          if(viewModel != null) {
	            buttonEnabled = viewModel.getButtonEnabled();
	          }
	          // Points the registration at the current observable, or clears it for null, so an
	          // old view model's observable no longer triggers rebinds.
	          updateRegistration(0, buttonEnabled);
	          // With no view model or observable, the value stays false, which disables the button
	          // or passes false to fadeVisibility.
	          if(buttonEnabled != null) {
	            buttonEnabledBoolean = buttonEnabled.get();
	          }
	        }
	        if((dirtyFlags & 0x1A) != 0) {
	          if(viewModel != null) {
	            progressVisible = viewModel.getProgressVisible();
	          }
	          updateRegistration(1, progressVisible);
	          if(progressVisible != null) {
	            progressVisibleBoolean = progressVisible.get();
	          }
	        }
	        if((dirtyFlags & 0x1C) != 0) {
	          if(viewModel != null) {
	            errorVisible = viewModel.getErrorVisible();
	          }
	          updateRegistration(2, errorVisible);
	          if(errorVisible != null) {
	            errorVisibleBoolean = errorVisible.get();
	          }
	        }
	    }
	    if((dirtyFlags & 0x1A) != 0) {
	      // firstButton's enabled state comes from progressVisible, and secondButton's comes from
	      // errorVisible.
	      firstButton.setEnabled(progressVisibleBoolean);
	    }
	    if((dirtyFlags & 0x10) != 0) {
	      // Set only on full invalidation; the listeners go through onClick, which reads the view
	      // model at click time, so replacing the view model does not require setting them again.
	      firstButton.setOnClickListener(firstClickListener);
	      thirdButton.setOnClickListener(thirdClickListener);
	      secondButton.setOnClickListener(secondClickListener);
	    }
	    if((dirtyFlags & 0x1C) != 0) {
	        secondButton.setEnabled(errorVisibleBoolean);
	    }
	    if((dirtyFlags & 0x19) != 0) {
	        // buttonEnabled drives the fade of the whole root rather than any button's enabled
	        // state.
	        ViewExtensions.fadeVisibility(this.root, buttonEnabledBoolean, null, null);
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
	      // 0x10 alone is enough, because every mask in executeBindings includes it, so the first
	      // pass binds everything.
	      dirtyFlags = 0x10;
	    }
	    requestRebind();
	  }
	@Override
	public final boolean onFieldChange(int localFieldId, Object localFieldObject, int fieldId) {
		switch (localFieldId) {
			case 0 :
		        return onChangeViewModelButtonEnabled((androidx.databinding.ObservableBoolean) localFieldObject, fieldId);
			case 1 :
		        return onChangeViewModelProgressVisible((androidx.databinding.ObservableBoolean) localFieldObject, fieldId);
			case 2 :
		        return onChangeViewModelErrorVisible((androidx.databinding.ObservableBoolean) localFieldObject, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelButtonEnabled(androidx.databinding.ObservableBoolean ViewModelButtonEnabled, int fieldId) {
		// fieldId 0 is a change in the observable's own value; any other id returns false and
		// leaves the flags alone.
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x1;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelProgressVisible(androidx.databinding.ObservableBoolean ViewModelProgressVisible, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x2;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelErrorVisible(androidx.databinding.ObservableBoolean ViewModelErrorVisible, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x4;
			}
			return true;
		}
		return false;
	}
	// The id tells which of the three buttons was clicked.
	@Override
	public final void onClick(View view, int i) {
		WebLoginViewModel viewModel;
		boolean viewModelNonNull;
    	// Each case copies the view model to a local before the null check; a null view model
    	// makes the click do nothing, and an id outside 1 to 3 is ignored.
    	switch(i) {
      	case 1:
      	    viewModel = this.viewModel;
            viewModelNonNull = viewModel != null;
      	    if(viewModelNonNull) {
      		    viewModel.getBackPressedRelay().onNext(InstanceHolder.INSTANCE);
      	    }
     	    break;
	    	case 2:
	      	    viewModel = this.viewModel;
	            viewModelNonNull = viewModel != null;
	      	    if(viewModelNonNull) {
		      	    viewModel.getCloseRelay().onNext(InstanceHolder.INSTANCE);
	      	    }
     	    	break;
	    	case 3:
	      	    viewModel = this.viewModel;
	            viewModelNonNull = viewModel != null;
	      	    if(viewModelNonNull) {
		      	    viewModel.getRetryRelay().onNext(InstanceHolder.INSTANCE);
	      	    }
	     	    break;
		}
	}
	/**
	 * Starts with every bit set until the constructor's invalidateAll replaces it with 0x10.
	 */
	public long dirtyFlags = -1;
	  @Override
	  public final void setViewModel(WebLoginViewModel viewModel) {
	      this.viewModel = viewModel;
		    synchronized(this) {
		      // 0x8 makes the next pass re-read all three observables, since 0x19, 0x1A and 0x1C
		      // each include it.
		      dirtyFlags |= 0x8;
		    }
		    notifyPropertyChanged(156);
		    requestRebind();
	  }

}
