/*
 * Abstract base for the favourite product row: it only holds the sixteen views passed in by a
 * subclass and tells ViewDataBinding there are two observed fields. Watching those fields, dirty
 * tracking, invalidation and the binding itself are left to the subclass. That subclass must
 * implement executeBindings, onFieldChange, invalidateAll and hasPendingBindings.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.view.widget.FavoriteButton;
import com.dorritor.ja.catalogue.view.widget.FlagView;
import com.dorritor.ja.catalogue.view.widget.PriceView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout cell_favorite_product: one favourite product row (image, name, price, flags,
 * favourite toggle and action buttons). WishlistItemBinding binds the values.
 */
public abstract class CellFavoriteProductBinding extends ViewDataBinding {

    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final FavoriteButton favoriteButton;
    @NonNull
    public final FlagView flagView;
    @NonNull
    public final FlagView secondaryFlagView;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final LinearLayout labelContainer;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView productName;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final Button linkButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final PriceView priceView;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final TextView subText;

    /**
     * Several neighbouring parameters share a type: the two Buttons, the two FlagViews and the run
     * labelText, productName, statusText. A subclass that passes them in the wrong order still
     * compiles and binds the wrong view.
     */
    protected CellFavoriteProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Button primaryButton, Button secondaryButton, TextView infoText, FavoriteButton favoriteButton,
            FlagView flagView, FlagView secondaryFlagView, MaterialButton actionButton,
            LinearLayout labelContainer, TextView labelText, TextView productName, TextView statusText,
            Button linkButton, TextView messageText, PriceView priceView, ImageView productImage,
            TextView subText) {
        // Two observed fields: the action-visible and primary-enabled flags.
        super(bindingComponent, root, 2);
        // Each view is stored once and never reassigned; the fields are final and public, so
        // subclass and callers reach the views directly.
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.infoText = infoText;
        this.favoriteButton = favoriteButton;
        this.flagView = flagView;
        this.secondaryFlagView = secondaryFlagView;
        this.actionButton = actionButton;
        this.labelContainer = labelContainer;
        this.labelText = labelText;
        this.productName = productName;
        this.statusText = statusText;
        this.linkButton = linkButton;
        this.messageText = messageText;
        this.priceView = priceView;
        this.productImage = productImage;
        this.subText = subText;
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false for every id reports any generic variable set as not handled.
        return false;
    }
}
