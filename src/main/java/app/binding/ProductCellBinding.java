/*
 * Abstract binding for a product cell with eleven views: chip images, a favourite check box, two
 * flag views, title, price, subtitle, image, name, code and rating. The constructor stores each
 * view in its matching field, except that the secondaryFlagView argument goes into flagSecondary.
 * A subclass binds the item through setProduct and the list view model through setProductState,
 * and no observable-field ids are reserved.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.productlist2.ProductItem2;
import app.productlist2.ProductListBaseViewModel;

import com.dorritor.ja.catalogue.view.widget.ChipImagesView;
import com.dorritor.ja.catalogue.view.widget.FavoriteCheckBox;
import com.dorritor.ja.catalogue.view.widget.FlagView;
import com.dorritor.ja.catalogue.view.widget.PriceView;
import com.dorritor.ja.catalogue.view.widget.RatingView;

public abstract class ProductCellBinding extends ViewDataBinding {

	public static final int NONE = 0;
	/**
	 * The item shown in this cell; productState holds the list view model and is set separately.
	 */
	public ProductItem2 product;
	public ProductListBaseViewModel productState;

	/**
	 * Argument order matters: the two FlagView parameters share a type, as do the four TextView
	 * parameters, so swapped arguments still compile.
	 */
	public ProductCellBinding(Object _bindingComponent, View _root,
			ChipImagesView chipImages, FavoriteCheckBox favoriteCheckBox, FlagView flagView,
			FlagView secondaryFlagView, TextView titleView, PriceView priceView, TextView subtitleView, ImageView imageView,
			TextView nameView, TextView codeView, RatingView ratingView ) {
		super(_bindingComponent, _root, 0);
		this.chipImages = chipImages;
		this.favoriteCheckBox = favoriteCheckBox;
		this.flagView = flagView;
		this.flagSecondary = secondaryFlagView;
		this.titleView = titleView;
		this.priceView = priceView;
		this.subtitleView = subtitleView;
		this.imageView = imageView;
		this.nameView = nameView;
		this.codeView = codeView;
		this.ratingView = ratingView;
	}
	@NonNull
	public final ChipImagesView chipImages;
	@NonNull
	public final FavoriteCheckBox favoriteCheckBox;
	@NonNull
	public final FlagView flagView;
	@NonNull
	public final FlagView flagSecondary;
	@NonNull
	public final TextView titleView;
	@NonNull
	public final PriceView priceView;
	@NonNull
	public final TextView subtitleView;
	@NonNull
	public final ImageView imageView;
	@NonNull
	public final TextView nameView;
	@NonNull
	public final TextView codeView;
	@NonNull
	public final RatingView ratingView;

  public abstract void setProduct(ProductItem2 product);

	public abstract void setProductState(ProductListBaseViewModel productState);

}
