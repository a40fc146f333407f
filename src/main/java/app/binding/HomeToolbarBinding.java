/*
 * Abstract binding for a toolbar with a title, a logo, location text, a menu icon and an action
 * container. The constructor keeps the six views, and setViewModel and setClickHandler are left to
 * a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickHandler;

import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public abstract class HomeToolbarBinding extends ViewDataBinding {

	/**
	 * The field is typed View.OnClickListener while setClickHandler takes a ClickHandler, so the
	 * subclass setter decides what is stored here.
	 */
	public View.OnClickListener clickHandler;
	public HomeViewModel viewModel;

	public HomeToolbarBinding(Object _bindingComponent, View _root,
			TextView titleView, ImageView logoView, TextView locationView, ImageView menuIcon,
			LinearLayout actionContainer, Toolbar toolbar) {
		// The 2 reserves two local observable-field ids with the base class, for the subclass to
		// register observables against.
		super(_bindingComponent, _root, 2);
		this.titleView = titleView;
		this.logoView = logoView;
		this.locationView = locationView;
		this.menuIcon = menuIcon;
		this.actionContainer = actionContainer;
		this.toolbar = toolbar;
	}
	@NonNull
	public final TextView titleView;
	@NonNull
	public final ImageView logoView;
	@NonNull
	public final TextView locationView;
	@NonNull
	public final ImageView menuIcon;
	@NonNull
    public final LinearLayout actionContainer;
	@NonNull
	public final Toolbar toolbar;

  public abstract void setViewModel(HomeViewModel viewModel);

  public abstract void setClickHandler(ClickHandler clickHandler);

}
