/*
 * Abstract binding for a row with a check box and a text label; it only keeps the two views given
 * to its constructor and reserves no observable-field ids.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxRowBinding extends ViewDataBinding {

	public CheckBoxRowBinding(Object _bindingComponent, View _root,
			AppCompatCheckBox checkBox, TextView labelView) {
		super(_bindingComponent, _root, 0);
		this.checkBox = checkBox;
		this.labelView = labelView;
	}
	@NonNull
	public final AppCompatCheckBox checkBox;
	@NonNull
	public final TextView labelView;

}
