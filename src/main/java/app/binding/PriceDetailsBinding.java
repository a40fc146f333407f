/*
 * Abstract binding holding three text views, for name, phone and zip, plus a ProductPopupViewModel
 * field named address that a subclass sets through setAddress. It reserves no observable-field
 * ids.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.home.ProductPopupViewModel;

public abstract class PriceDetailsBinding extends ViewDataBinding {

	public static final int NONE = 0;
	public ProductPopupViewModel address;

	public PriceDetailsBinding(Object _bindingComponent, View _root,
			TextView nameText, TextView phoneText, TextView zipText) {
		super(_bindingComponent, _root, 0);
		this.nameText = nameText;
		this.phoneText = phoneText;
		this.zipText = zipText;
	}
	@NonNull
	public final TextView nameText;
	@NonNull
	public final TextView phoneText;
	@NonNull
	public final TextView zipText;

  public abstract void setAddress(ProductPopupViewModel address);

}
