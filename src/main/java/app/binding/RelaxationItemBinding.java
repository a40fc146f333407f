/*
 * Holds the views of one product card in a relaxed-query row and four values that subclasses bind:
 * the product item, the list view model, the query and the row index. setVariable maps numeric
 * variable ids onto those abstract setters, and bind attaches an existing view of this layout to
 * its binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.productlist2.ProductItem2;
import app.productlist2.ProductListBaseViewModel;
import com.dorritor.ja.catalogue.view.widget.AutoFitChipImagesView;
import com.dorritor.ja.catalogue.view.widget.FavoriteCheckBox;
import com.dorritor.ja.catalogue.view.widget.FlagView;
import com.dorritor.ja.catalogue.view.widget.PriceView;
import com.dorritor.kr.catalogue.R;

/**
 * Binding of view_query_relaxation_item: one product card of a relaxed-query row. The variables
 * are bound by ProductCardBinding.
 */
public abstract class RelaxationItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final TextView productName;

    @NonNull
    public final AutoFitChipImagesView chipImages;

    @NonNull
    public final FavoriteCheckBox favoriteCheckBox;

    @NonNull
    public final FlagView flagView;

    @NonNull
    public final FlagView secondaryFlagView;

    @NonNull
    public final PriceView priceView;

    @Nullable
    protected ProductItem2 productItem;

    @Nullable
    protected ProductListBaseViewModel viewModel;

    @Nullable
    protected String query;

    /**
     * Boxed so the row index can be unset (null).
     */
    @Nullable
    protected Integer rowIndex;

    protected RelaxationItemBinding(
            @NonNull View root,
            @NonNull ImageView productImage,
            @NonNull TextView productName,
            @NonNull AutoFitChipImagesView chipImages,
            @NonNull FavoriteCheckBox favoriteCheckBox,
            @NonNull FlagView flagView,
            @NonNull FlagView secondaryFlagView,
            @NonNull PriceView priceView,
            @Nullable DataBindingComponent bindingComponent) {
        // One observed field slot is set aside for the subclass's bindings.
        super(bindingComponent, root, 1);
        this.productImage = productImage;
        this.productName = productName;
        this.chipImages = chipImages;
        this.favoriteCheckBox = favoriteCheckBox;
        this.flagView = flagView;
        this.secondaryFlagView = secondaryFlagView;
        this.priceView = priceView;
    }

    public abstract void setProductItem(@Nullable ProductItem2 productItem);

    public abstract void setViewModel(@Nullable ProductListBaseViewModel viewModel);

    public abstract void setQuery(@Nullable String query);

    /**
     * Reached through id 119 in setVariable; null clears the row index.
     */
    public abstract void setRowIndex(@Nullable Integer rowIndex);

    /**
     * Variable ids as ProductCardBinding notifies them: 74 productItem, 111 viewModel, 115 query,
     * 119 rowIndex.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each cast runs before its setter, so a value of the wrong type under a known id throws
        // ClassCastException, while null passes through as an unset value.
        switch (variableId) {
            case 74:
                setProductItem((ProductItem2) variable);
                return true;
            case 111:
                setViewModel((ProductListBaseViewModel) variable);
                return true;
            case 115:
                setQuery((String) variable);
                return true;
            case 119:
                setRowIndex((Integer) variable);
                return true;
            default:
                // Unknown ids return false, which tells the caller that this layout does not bind
                // that variable.
                return false;
        }
    }

    @NonNull
    public static RelaxationItemBinding bind(@NonNull View view) {
        // Passes no binding component and casts whatever binding data binding returns for this
        // layout id to RelaxationItemBinding.
        return (RelaxationItemBinding) ViewDataBinding.bind(null, view, R.layout.view_query_relaxation_item);
    }
}
