/*
 * Abstract binding that only keeps the frame layout handed to its constructor, with no observable
 * fields registered.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {

	public ContainerBinding(Object _bindingComponent, View _root,
			FrameLayout container) {
		super(_bindingComponent, _root, 0);
		this.container = container;
	}
	@NonNull
	public final FrameLayout container;

}
