package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_shopping_preference_item (root tagged layout/cell_shopping_preference_item_0):
 * one preference section's title, error text and choice list.
 */
public class CellShoppingPreferenceItemBinding extends PlainBinding {

    /** The section's question. */
    @NonNull
    public final android.widget.TextView title;

    /** Shown when apply is tapped without a choice in this section. */
    @NonNull
    public final android.widget.TextView errorText;

    /** The section's choices. */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public CellShoppingPreferenceItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        title = root.findViewById(com.dorritor.kr.catalogue.R.id.title);
        errorText = root.findViewById(com.dorritor.kr.catalogue.R.id.error_text);
        recyclerView = root.findViewById(com.dorritor.kr.catalogue.R.id.recycler_view);
    }

    @NonNull
    public static CellShoppingPreferenceItemBinding bind(@NonNull View view) {
        return new CellShoppingPreferenceItemBinding(view, null);
    }
}
