/*
 * Abstract base for the favourite-sheet colour cell. It holds the colour image, label and size
 * list views, which a subclass finds in the layout and passes in. It also holds the item and view
 * model variables, whose setters the subclass implements to store the value and schedule a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.favorites3.FavoriteSelectionPresenter;
import app.favorites3.TorraNoItem;

/**
 * Binding of layout cell_favorite_sku: one colour of the product in the favourite sheet, its image
 * and label above the grid of its sizes (sizeList). CellTorraNoBinding2 binds the values.
 */
public abstract class CellTorraNoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView colorImage;
    @NonNull
    public final TextView colorLabel;
    @NonNull
    public final RecyclerView sizeList;

    /**
     * Protected so the subclass's setters and executeBindings read and write them directly; the
     * getters only return what was last set.
     */
    @Nullable
    protected TorraNoItem mItem;
    @Nullable
    protected FavoriteSelectionPresenter mViewModel;

    protected CellTorraNoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            ImageView colorImage, TextView colorLabel, RecyclerView sizeList) {
        super(bindingComponent, root, 0);
        this.colorImage = colorImage;
        this.colorLabel = colorLabel;
        this.sizeList = sizeList;
    }

    @Nullable
    public TorraNoItem getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable TorraNoItem item);

    @Nullable
    public FavoriteSelectionPresenter getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable FavoriteSelectionPresenter viewModel);
}
