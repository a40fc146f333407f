package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_top_celler_search_by_others (root tagged layout/cell_top_celler_search_by_others_0); it binds no variable.
 */
public class CellTopCellerSearchByOthersBinding extends app.binding.PlainBinding {

    public CellTopCellerSearchByOthersBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
