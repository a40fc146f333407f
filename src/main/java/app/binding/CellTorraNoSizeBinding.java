package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.favorites3.FavoriteColorItem;
import app.favorites3.FavoriteSelectionPresenter;
import app.favorites3.FavoriteSizeAndPldItem;

/**
 * Binding of layout cell_favorite_size_sku: one size (with its length, if any) of a colour in the
 * favourite sheet, with the favourite button that toggles it. CellFavoriteSizeSkuBinding binds the
 * values.
 */
public abstract class CellTorraNoSizeBinding extends ViewDataBinding {

    @NonNull
    public final TextView sizeName;
    /** The FavoriteButton of the row; the presenter animates it when the size becomes a favourite. */
    @NonNull
    public final View favoriteButton;

    @Nullable
    protected FavoriteSizeAndPldItem mItem;
    @Nullable
    protected FavoriteColorItem mColorItem;
    @Nullable
    protected FavoriteSelectionPresenter mViewModel;

    protected CellTorraNoSizeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            TextView sizeName, View favoriteButton) {
        super(bindingComponent, root, 0);
        this.sizeName = sizeName;
        this.favoriteButton = favoriteButton;
    }

    @Nullable
    public FavoriteSizeAndPldItem getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable FavoriteSizeAndPldItem item);

    @Nullable
    public FavoriteColorItem getColorItem() {
        return mColorItem;
    }

    public abstract void setColorItem(@Nullable FavoriteColorItem colorItem);

    @Nullable
    public FavoriteSelectionPresenter getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable FavoriteSelectionPresenter viewModel);
}
