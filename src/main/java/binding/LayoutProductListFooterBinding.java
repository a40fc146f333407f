package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout layout_product_list_footer (root tagged layout/layout_product_list_footer_0); it binds no variable.
 */
public class LayoutProductListFooterBinding extends app.binding.PlainBinding {

    public LayoutProductListFooterBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }

    /** Binds a view inflated from this layout, as the list items' view-binding hook does. */
    @NonNull
    public static LayoutProductListFooterBinding bind(@NonNull View view) {
        return new LayoutProductListFooterBinding(view, null);
    }

    /** The query-relaxation results shown below the list. */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList = getRoot().findViewById(com.dorritor.kr.catalogue.R.id.item_list);
}
