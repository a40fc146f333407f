package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_product_search_failure (root tagged layout/cell_product_search_failure_0); it binds no variable.
 */
public class CellProductSearchFailureBinding extends PlainBinding {

    public CellProductSearchFailureBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }

    /** Binds a view inflated from this layout, as the list items' view-binding hook does. */
    @NonNull
    public static CellProductSearchFailureBinding bind(@NonNull View view) {
        return new CellProductSearchFailureBinding(view, null);
    }

    /** The retry button of the failed search. */
    @NonNull
    public final android.widget.Button retryButton = getRoot().findViewById(com.dorritor.kr.catalogue.R.id.retry_button);

    /** The list's view model, which a retry goes to. */
    @Nullable
    private Object mItem;

    @Nullable
    public Object getItem() {
        return mItem;
    }

    public void setItem(@Nullable Object item) {
        mItem = item;
    }
}
