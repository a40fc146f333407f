/*
 * Abstract binding with three images and a title text, holding a QuaroVexViewModel and a
 * QuaroVexBannerData that a subclass sets through setSummary and setOffer.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.solvoria.QuaroVexViewModel;
import app.productlist2.QuaroVexBannerData;

public abstract class SummaryBinding extends ViewDataBinding {

	public static final int NONE = 0;
	public QuaroVexViewModel summary;
	public QuaroVexBannerData offer;

	public SummaryBinding(Object _bindingComponent, View _root,
			ImageView firstImage, ImageView secondImage, ImageView thirdImage, TextView titleView) {
		// The 1 reserves one local observable-field id with the base class for subclass
		// registrations, where most abstract holders here reserve none.
		super(_bindingComponent, _root, 1);
		this.firstImage = firstImage;
		this.secondImage = secondImage;
		this.thirdImage = thirdImage;
		this.titleView = titleView;
	}
	@NonNull
	public final ImageView firstImage;
	@NonNull
	public final ImageView secondImage;
	@NonNull
	public final ImageView thirdImage;
	@NonNull
	public final TextView titleView;

  public abstract void setSummary(QuaroVexViewModel summary);

  public abstract void setOffer(QuaroVexBannerData offer);

}
