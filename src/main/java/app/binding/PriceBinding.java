/*
 * Abstract binding that exposes a price row's constraint layout and its label and value text
 * views, with no data variables.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PriceBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView priceLabel;

    @NonNull
    public final TextView priceValue;

    public PriceBinding(Object _bindingComponent, View _root
        , ConstraintLayout root, TextView priceLabel, TextView priceValue
    ) {
        // Zero observable slots, so nothing in this holder is tracked for change.
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.priceLabel = priceLabel;
        this.priceValue = priceValue;
    }
}
