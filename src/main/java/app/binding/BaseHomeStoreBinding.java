package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.home3.HomeCellFactory;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

/**
 * Abstract holder for a personalized store cell of the home screen: the title, the store image and
 * the store name. Variables: the cell's store data and the home view model. A subclass implements
 * both setters.
 */
public abstract class BaseHomeStoreBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView storeImage;

    @NonNull
    public final TextView storeNameText;

    @Nullable
    public HomeCellFactory.PersonalizedStoreItemData data;

    @Nullable
    public HomeViewModel viewModel;

    protected BaseHomeStoreBinding(Object bindingComponent, View root,
        TextView titleText, ImageView storeImage, TextView storeNameText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.storeImage = storeImage;
        this.storeNameText = storeNameText;
    }

    public abstract void setData(@Nullable HomeCellFactory.PersonalizedStoreItemData data);

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);
}
