package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel;

/**
 * Binding of cell_store_selection_location, the location prompt of the store selection list: a
 * description and the button that asks for the location. LocationDescriptionBinding is its
 * implementation.
 */
public abstract class LocationBinding extends ViewDataBinding {

    @NonNull
    public final Button clearButton;

    @Nullable
    protected StoreSelectionViewModel viewModel;

    protected LocationBinding(View root, Button clearButton, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.clearButton = clearButton;
    }

    @Nullable
    public StoreSelectionViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable StoreSelectionViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variable instanceof StoreSelectionViewModel) {
            setViewModel((StoreSelectionViewModel) variable);
            return true;
        }
        return false;
    }
}
