/*
 * Holds the views of the store selection screen for a concrete binding, which passes the two
 * include bindings, the list and the toolbar in through the constructor. The view model arrives
 * through setVariable, which hands it on to the subclass's setViewModel. getViewModel reads the
 * protected field that the subclass keeps.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel;

/**
 * Binding of fragment_store_selection (StoreSelectionFragment): the toolbar, the store list, the
 * loading bar include (bound to the view model's loading counter) and the selected-store include.
 * StoreSelectionBinding is its implementation.
 */
public abstract class StoreSelectionBaseBinding extends ViewDataBinding {

    @NonNull
    public final FlagBinding flagBinding;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SelectedStoreBinding selectedStoreBinding;

    @NonNull
    public final Toolbar toolbar;

    @Nullable
    protected StoreSelectionViewModel viewModel;

    protected StoreSelectionBaseBinding(Object bindingComponent, View root, FlagBinding flagBinding,
            RecyclerView recyclerView, SelectedStoreBinding selectedStoreBinding, Toolbar toolbar) {
        // The 3 is the count of observable local fields that the base class tracks for this
        // binding's change listeners.
        super(bindingComponent, root, 3);
        this.flagBinding = flagBinding;
        this.recyclerView = recyclerView;
        this.selectedStoreBinding = selectedStoreBinding;
        this.toolbar = toolbar;
    }

    @Nullable
    public StoreSelectionViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable StoreSelectionViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable id is ignored, so any StoreSelectionViewModel is accepted. Null or any
        // other type returns false and changes nothing.
        if (variable instanceof StoreSelectionViewModel) {
            setViewModel((StoreSelectionViewModel) variable);
            return true;
        }
        return false;
    }
}
