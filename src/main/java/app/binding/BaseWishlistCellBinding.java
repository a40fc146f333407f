package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.favorites2.FavoriteActionMenuViewModel;
import app.favorites2.FavoriteProductItem;

/**
 * Binding of layout cell_favorite_action_menu: one favourite SKU of a product in the favourite
 * action menu (colour chip, colour text with the icon that reveals it, remove button, and the
 * included loading row). WishlistCellBinding binds the values. item and viewModel are plain
 * fields: a caller that sets them directly calls invalidateAll first, so that the next
 * executePendingBindings binds everything.
 */
public abstract class BaseWishlistCellBinding extends ViewDataBinding {

    @Nullable
    public final ImageView colorChipImage;
    @NonNull
    public final ImageView colorTextIcon;
    @NonNull
    public final ViewDataBinding loadingBinding;
    @NonNull
    public final ImageView removeButton;
    @NonNull
    public final TextView colorTextView;

    @Nullable
    public FavoriteProductItem item;
    @Nullable
    public FavoriteActionMenuViewModel viewModel;

    protected BaseWishlistCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            @Nullable ImageView colorChipImage, @NonNull ImageView colorTextIcon,
            @NonNull ViewDataBinding loadingBinding, @NonNull ImageView removeButton,
            @NonNull TextView colorTextView) {
        // Two observed fields: the included loading binding and item.colorTextVisible.
        super(bindingComponent, root, 2);
        this.colorChipImage = colorChipImage;
        this.colorTextIcon = colorTextIcon;
        this.loadingBinding = loadingBinding;
        this.removeButton = removeButton;
        this.colorTextView = colorTextView;
    }

    public abstract void setItem(@Nullable FavoriteProductItem item);

    public abstract void setViewModel(@Nullable FavoriteActionMenuViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variable instanceof FavoriteProductItem) {
            setItem((FavoriteProductItem) variable);
            return true;
        }
        if (variable instanceof FavoriteActionMenuViewModel) {
            setViewModel((FavoriteActionMenuViewModel) variable);
            return true;
        }
        return false;
    }
}
