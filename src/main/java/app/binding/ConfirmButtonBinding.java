/*
 * Abstract binding holding a button and its constraint-layout root. Unlike the other holders, its
 * constructor takes the root view first and the binding component last, so callers must pass
 * arguments in that order.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmButtonBinding extends ViewDataBinding {

	public ConfirmButtonBinding(View _root,
			Button actionButton, ConstraintLayout rootLayout, Object _bindingComponent) {
		super(_bindingComponent, _root, 0);
		this.actionButton = actionButton;
		this.rootLayout = rootLayout;
	}
	@NonNull
	public final Button actionButton;
	@NonNull
	public final ConstraintLayout rootLayout;

}
