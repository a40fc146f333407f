package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_product_search (root tagged layout/cell_product_search_0); it binds no variable.
 */
public class CellProductSearchBinding extends PlainBinding {

    public CellProductSearchBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }

    /** Binds a view inflated from this layout, as the list items' view-binding hook does. */
    @NonNull
    public static CellProductSearchBinding bind(@NonNull View view) {
        return new CellProductSearchBinding(view, null);
    }

    @NonNull
    public final android.widget.TextView nameText = getRoot().findViewById(com.dorritor.kr.catalogue.R.id.name_text);

    @NonNull
    public final com.dorritor.ja.catalogue.view.widget.PriceView priceView = getRoot().findViewById(com.dorritor.kr.catalogue.R.id.price_view);

    @Nullable
    private app.productlist2.ProductItem2 mItem;

    @Nullable
    public app.productlist2.ProductItem2 getItem() {
        return mItem;
    }

    /** The product of the row: its name is shown; the price is set by the row itself. */
    public void setItem(@Nullable app.productlist2.ProductItem2 item) {
        mItem = item;
        nameText.setText(item != null ? item.getName() : null);
    }

    /** The list's view model, which the row's taps go to. */
    @Nullable
    private Object mViewModel;

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable Object viewModel) {
        mViewModel = viewModel;
    }
}
