package cardform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of lib_payment_cell_card_list_item_margin: a blank spacer view whose height the cell
 * sets, with no variables.
 */
public abstract class CardListMarginBinding extends ViewDataBinding {

    @NonNull
    public final View spacer;

    public CardListMarginBinding(Object _bindingComponent, View _root
        , View spacer
    ) {
        super(_bindingComponent, _root, 0);
        this.spacer = spacer;
    }
}
