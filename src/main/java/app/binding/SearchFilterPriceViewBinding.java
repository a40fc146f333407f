package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_search_filter_price (root tagged layout/view_search_filter_price_0); it binds no variable.
 */
public class SearchFilterPriceViewBinding extends PlainBinding {

    public SearchFilterPriceViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
