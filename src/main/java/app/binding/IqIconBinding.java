/*
 * Concrete binding that fades an icon and its layout root in or out from two ObservableBooleans of
 * a HomeNavViewModel. Setting the view model, or a change in either observable, sets a dirty bit
 * and requests a rebind. executeBindings then reads only the values whose bits are set,
 * re-registers listeners on the current observables and fades the matching view. The bits are 0x1
 * for iq-available changed, 0x2 for menu-enabled changed, 0x4 for the view model replaced and 0x8
 * for full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.home2.HomeNavViewModel;

import com.dorritor.ja.catalogue.ext.ViewExtensions;
import com.dorritor.kr.catalogue.R;

public final class IqIconBinding extends IconBaseBinding  {
	
	public static final SparseIntArray VIEWS_WITH_IDS;
	static {
		VIEWS_WITH_IDS = new SparseIntArray();
		// Only the image has an id entry; slot 0 is the root layout and slot 1 is passed to the
		// base as a plain View.
		VIEWS_WITH_IDS.put(R.id.iq_icon_image, 2);
	}
	@NonNull
	public final ConstraintLayout rootLayout;
	  public IqIconBinding(@NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
	    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
	  }
	  private IqIconBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		    super(bindingComponent, root, (View) bindings[1]
		        , (ImageView) bindings[2]
		    );
		    this.iconView.setTag(null);
		    this.rootLayout = (ConstraintLayout) bindings[0];
		    this.rootLayout.setTag(null);
		    root.setTag(R.id.dataBinding, this);
		    invalidateAll();
		  }
	
	@Override
	public final void executeBindings() {
		long dirtyFlags;
	    synchronized(this) {
           // Copy, then clear under the lock, so a change that arrives while this method runs sets
           // fresh bits and triggers another pass instead of being lost.
           dirtyFlags = this.dirtyFlags;
	       this.dirtyFlags = 0;
	    }
		HomeNavViewModel cartSummary = this.cartSummary;
		androidx.databinding.ObservableBoolean cartSummaryIqAvailable = null;
		boolean cartSummaryIqAvailableBoolean = false;
		androidx.databinding.ObservableBoolean cartSummaryIsMenuEnabled = null;
		boolean cartSummaryIsMenuEnabledBoolean = false;
		if((dirtyFlags & 0xF) != 0) {
			// 0xD is 0x1|0x4|0x8: iq-available is re-read when it changed, the view model was
			// replaced or everything was invalidated. For example, setCartSummary alone gives 0x4,
			// which matches both 0xD and 0xE, so both values are refreshed.
			if((dirtyFlags & 0xD) != 0) {
				if(cartSummary != null) {
					cartSummaryIqAvailable = cartSummary.getIqAvailable();
				}
				// Registers on the current observable, or clears the slot when it is null, so a
				// replaced view model stops feeding changes through its old observable.
				updateRegistration(0, cartSummaryIqAvailable);
				// A null view model or observable reads as false, so fadeVisibility is called with
				// false.
				cartSummaryIqAvailableBoolean = cartSummaryIqAvailable != null ? cartSummaryIqAvailable.get() : false;
			}
			// 0xE is 0x2|0x4|0x8, the same rule for menu-enabled.
			if((dirtyFlags & 0xE) != 0) {
				if(cartSummary != null) {
					cartSummaryIsMenuEnabled = cartSummary.isMenuEnabled();
				}
				updateRegistration(1, cartSummaryIsMenuEnabled);
				cartSummaryIsMenuEnabledBoolean = cartSummaryIsMenuEnabled != null ? cartSummaryIsMenuEnabled.get() : false;
			}
		}
		if((dirtyFlags & 0xE) != 0) {
			// The icon follows menu-enabled, while the whole root layout follows iq-available.
			ViewExtensions.fadeVisibility(this.iconView, cartSummaryIsMenuEnabledBoolean, null, null);
		}
		if((dirtyFlags & 0xD) != 0) {
			ViewExtensions.fadeVisibility(this.rootLayout, cartSummaryIqAvailableBoolean, null, null);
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
	      // 0x8 alone is enough, because every mask in executeBindings includes it, so one pass
	      // refreshes both values.
	      dirtyFlags = 0x8;
	    }
	    requestRebind();
	}
	@Override
	public final boolean onFieldChange(int localFieldId, Object localFieldObject, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeCartSummaryIqAvailable((androidx.databinding.ObservableBoolean) localFieldObject, fieldId);
			case 1 :
				return onChangeCartSummaryIsMenuEnabled((androidx.databinding.ObservableBoolean) localFieldObject, fieldId);
		}
		return false;
	}
	private boolean onChangeCartSummaryIqAvailable(androidx.databinding.ObservableBoolean CartSummaryIqAvailable, int fieldId) {
		// fieldId 0 means the observable's own value changed; any other property id is ignored and
		// returns false.
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x1;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeCartSummaryIsMenuEnabled(androidx.databinding.ObservableBoolean CartSummaryIsMenuEnabled, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x2;
			}
			return true;
		}
		return false;
	}
	/**
	 * The initial -1 sets every bit, and the constructor's invalidateAll then replaces it with
	 * 0x8.
	 */
	public long dirtyFlags = -1;
	@Override
	public final void setCartSummary(HomeNavViewModel cartSummary) {
	    this.cartSummary = cartSummary;
	    synchronized(this) {
	      dirtyFlags |= 0x4;
	    }
	    notifyPropertyChanged(156);
	    requestRebind();
	}
}
