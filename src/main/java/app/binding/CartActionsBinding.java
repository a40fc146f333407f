/*
 * Abstract data-binding holder for a layout with two buttons, a product image and a select check
 * box. The constructor keeps the four views passed in and reserves no observable-field ids with
 * the base class.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.message2.PushNotificationViewModel;

public abstract class CartActionsBinding extends ViewDataBinding {

	public static final int NONE = 0;
	/**
	 * Holds the bound view model; setOrder is abstract, so the subclass decides how this field
	 * gets written.
	 */
	public PushNotificationViewModel order;

	public CartActionsBinding(Object _bindingComponent, View _root,
			Button primaryButton, ImageView productImage, CheckBox selectCheckBox,
			Button secondaryButton) {
		super(_bindingComponent, _root, 0);
		this.primaryButton = primaryButton;
		this.productImage = productImage;
		this.selectCheckBox = selectCheckBox;
		this.secondaryButton = secondaryButton;
	}
	@NonNull
	public final Button primaryButton;
	@NonNull
	public final ImageView productImage;
	@NonNull
	public final CheckBox selectCheckBox;
	@NonNull
	public final Button secondaryButton;

  public abstract void setOrder(PushNotificationViewModel product2CartItem);

}
