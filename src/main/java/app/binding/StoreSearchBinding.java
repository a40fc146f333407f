/*
 * Abstract binding for a store search field: it exposes the EditText and holds the store-selection
 * view model that subclasses accept through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel;

public abstract class StoreSearchBinding extends ViewDataBinding {

    @NonNull
    public final EditText searchInput;

    public StoreSelectionViewModel viewModel;

    public StoreSearchBinding(Object _bindingComponent, View _root
        , EditText searchInput
    ) {
        // Reserves two observable slots for change tracking.
        super(_bindingComponent, _root, 2);
        this.searchInput = searchInput;
    }

    public abstract void setViewModel(StoreSelectionViewModel viewModel);
}
